// Stand-in for the credential provider's get-credential result (renamed): the credential it carries.
package unnamed;

public class CredentialResult {
    public final Object credential;

    public CredentialResult(Object credential) {
        this.credential = credential;
    }
}
