// Stand-in for a renamed Play services / Firebase internal (CredentialProviderCreateRestoreCredentialController); only the members the code calls.
package unnamed;

public class CredentialProviderCreateRestoreCredentialController {
}
