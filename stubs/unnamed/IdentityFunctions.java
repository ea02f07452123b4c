// Stand-in for the renamed library class IdentityFunctions, with the members that its callers use.
package unnamed;

public final class IdentityFunctions {
}
