// Stand-in for a renamed Play services / Firebase internal (GoogleSignInOptions); only the members the code calls.
package unnamed;

public class GoogleSignInOptions {
}
