// Stand-in for the renamed library class TokenPair, with the members that its callers use.
package unnamed;

public class TokenPair {
}
