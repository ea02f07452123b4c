// Stand-in for androidx.credentials' GetCredentialException family (renamed; kind 3: no provider configured).
package unnamed;

public final class CredentialError extends ConfigException2 {
    public final byte kind;

    public CredentialError(String message, byte kind) {
        super(message, null);
        this.kind = kind;
    }
}
