// Stand-in for a renamed library internal (KmsEnvelopeKeyProto); only the members the code calls.
package unnamed;

public class KmsEnvelopeKeyProto {
}
