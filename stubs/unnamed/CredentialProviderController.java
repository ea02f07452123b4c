// Stand-in for a renamed Play services / Firebase internal (CredentialProviderController); only the members the code calls.
package unnamed;

public class CredentialProviderController {
}
