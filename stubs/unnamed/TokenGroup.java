// Stand-in for the renamed library class TokenGroup, with the members that its callers use.
package unnamed;

public class TokenGroup {
}
