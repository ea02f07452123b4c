// Stand-in for a pair of credentials (HPKE private and public key, or a sign-in credential) with a completion callback.
package unnamed;

public class CredentialHolder {
    public Object first;
    public Object second;
    public boolean completed;

    public CredentialHolder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object failure;

    // A failed request's parsed error.
    public void sendFailure(Object error) {
        failure = error;
        completed = true;
    }

    public void onComplete() {
        completed = true;
    }
}
