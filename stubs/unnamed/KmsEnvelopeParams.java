// Stand-in for a renamed library class that the code names KmsEnvelopeParams.
package unnamed;

public class KmsEnvelopeParams {
}
