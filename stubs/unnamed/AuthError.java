// Stand-in for the renamed library class AuthError, with the members that its callers use.
package unnamed;

public class AuthError {
}
