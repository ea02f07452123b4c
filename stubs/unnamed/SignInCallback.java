// Stand-in for a renamed library internal (SignInCallback); only the members the code calls.
package unnamed;

public class SignInCallback {
}
