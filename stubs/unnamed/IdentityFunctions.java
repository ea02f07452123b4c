// Stand-in for IdentityFunctions (renamed library class).
package unnamed;

public class IdentityFunctions {
}
