// Stand-in for the renamed library class CredentialCallback, with the members that its callers use.
package unnamed;

public class CredentialCallback {
}
