// Stand-in for a renamed Play services / Firebase internal (CredentialProviderCreatePublicKeyCredentialController); only the members the code calls.
package unnamed;

public class CredentialProviderCreatePublicKeyCredentialController {
}
