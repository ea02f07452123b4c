// Stand-in for a renamed Play services / Firebase internal (IdentityCredentialService); only the members the code calls.
package unnamed;

public class IdentityCredentialService {
}
