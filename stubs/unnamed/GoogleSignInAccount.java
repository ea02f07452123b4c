// Stand-in for a renamed Play services / Firebase internal (GoogleSignInAccount); only the members the code calls.
package unnamed;

public class GoogleSignInAccount {
}
