// Stand-in for a renamed Play services / Firebase internal (FailedSignInCredential); only the members the code calls.
package unnamed;

public class FailedSignInCredential {
}
