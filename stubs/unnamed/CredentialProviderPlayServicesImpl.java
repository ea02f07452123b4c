// Stand-in for a renamed Play services / Firebase internal (CredentialProviderPlayServicesImpl); only the members the code calls.
package unnamed;

public class CredentialProviderPlayServicesImpl {
}
