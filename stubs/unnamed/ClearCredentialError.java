// Stand-in for the credentials library's renamed failure of a clear-credential-state request.
package unnamed;

public class ClearCredentialError extends Exception {
    public final CredentialOwner owner;

    public ClearCredentialError(CredentialOwner owner) {
        super("Clearing the credential state failed");
        this.owner = owner;
    }
}
