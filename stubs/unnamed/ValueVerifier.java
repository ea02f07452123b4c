// Stand-in for the renamed library class ValueVerifier, with the members that its callers use.
package unnamed;

public class ValueVerifier {
}
