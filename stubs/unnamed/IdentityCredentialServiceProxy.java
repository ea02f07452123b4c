// Stand-in for a renamed Play services / Firebase internal (IdentityCredentialServiceProxy); only the members the code calls.
package unnamed;

public class IdentityCredentialServiceProxy {
}
