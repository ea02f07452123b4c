// Stand-in for a renamed Play services / Firebase internal (CredentialProviderGetDigitalCredentialController); only the members the code calls.
package unnamed;

public class CredentialProviderGetDigitalCredentialController {
}
