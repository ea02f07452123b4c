// Stand-in for a renamed Play services / Firebase internal (CredentialProviderCreatePasswordController); only the members the code calls.
package unnamed;

public class CredentialProviderCreatePasswordController {
}
