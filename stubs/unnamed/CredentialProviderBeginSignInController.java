// Stand-in for a renamed Play services / Firebase internal (CredentialProviderBeginSignInController); only the members the code calls.
package unnamed;

public class CredentialProviderBeginSignInController {
}
