// Stand-in for a renamed Play services / Firebase internal: the credential that a failed sign-in hands back with its
// status; only the members the code calls.
package unnamed;

public class FailedSignInCredential {
}
