// Stand-in for a renamed Play services / Firebase internal (CredentialProviderGetRestoreCredentialController); only the members the code calls.
package unnamed;

public class CredentialProviderGetRestoreCredentialController {
}
