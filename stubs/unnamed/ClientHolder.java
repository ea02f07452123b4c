// Stand-in for a Play services client holder (its service, as ServiceClient) as a token refresh also reaches it:
// the listener and the newest token.
package unnamed;

public class ClientHolder extends ServiceClient {
    /** The backend the account lookups go to. */
    public AuthBackendApi client = new AuthBackendApi();
    public Object listener;
    public AuthToken token;

    public void onTokenRefreshed(AuthToken token, Object user, Object provider, Boolean refreshed, Object extra, CredentialHolder credentials, PendingRequestHolder callback) {
        this.token = token;
        if (credentials != null) {
            credentials.onComplete();
        }
    }
}
