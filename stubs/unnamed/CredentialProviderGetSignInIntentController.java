// Stand-in for a renamed Play services / Firebase internal (CredentialProviderGetSignInIntentController); only the members the code calls.
package unnamed;

public class CredentialProviderGetSignInIntentController {
}
