// Stand-in for a renamed Play services / Firebase internal (EncodedPayload); only the members the code calls.
package unnamed;

public class EncodedPayload {
}
