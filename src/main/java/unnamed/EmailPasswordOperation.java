/*
 * Runs one of three email/password account operations, chosen by mode: 0 creates a user, 1
 * re-authenticates, and any other value signs in. The caller gets the operation name, then
 * sendRequest issues the call with a task callback built around the completion source. When the
 * response arrives, completeSignIn parses the account info into a user, passes the token response
 * and user to the auth callback, and succeeds with an AuthResult. Re-authentication adds a check
 * that the returned account matches the current user.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class EmailPasswordOperation extends ApiOperation {
    public final String email;
    public final String password;
    public final String tenantId;
    public final String idToken;
    /**
     * Selects the operation in every switch below; values other than 0 and 1 follow the sign-in
     * path.
     */
    public final byte mode;

    public EmailPasswordOperation(String email, String password, String tenantId, String idToken, byte mode) {
        super(2);
        this.mode = mode;
        // Every mode, 0 included through default, requires a non-empty email and password and
        // stores all four values; tenantId and idToken may be null.
        switch (mode) {
            case 1:
                Preconditions2.checkNotEmpty(email, "email cannot be null or empty");
                Preconditions2.checkNotEmpty(password, "password cannot be null or empty");
                this.email = email;
                this.password = password;
                this.tenantId = tenantId;
                this.idToken = idToken;
                break;
            case 2:
                Preconditions2.checkNotEmpty(email, "email cannot be null or empty");
                Preconditions2.checkNotEmpty(password, "password cannot be null or empty");
                this.email = email;
                this.password = password;
                this.tenantId = tenantId;
                this.idToken = idToken;
                break;
            default:
                Preconditions2.checkNotEmpty(email, "email cannot be null or empty");
                Preconditions2.checkNotEmpty(password, "password cannot be null or empty");
                this.email = email;
                this.password = password;
                this.tenantId = tenantId;
                this.idToken = idToken;
                break;
        }
    }

    @Override
    public final String getOperationName() {
        // For example, mode 2 or 5 both report "signInWithEmailAndPassword".
        switch (this.mode) {
            case 0:
                return "createUserWithEmailAndPassword";
            case 1:
                return "reauthenticateWithEmailPasswordWithData";
            default:
                return "signInWithEmailAndPassword";
        }
    }

    @Override
    public final void completeSignIn() {
        // Relies on app, accountInfo, tokenResponse and callback having been filled in from the
        // server response before this runs.
        switch (this.mode) {
            case 0: {
                CurrentUser signedInUser = AuthResultParser.parse(this.app, this.accountInfo);
                ((AuthCallback) this.callback).onAuthenticated(this.tokenResponse, signedInUser);
                succeed(new AuthResult(signedInUser));
                break;
            }
            case 1: {
                CurrentUser signedInUser = AuthResultParser.parse(this.app, this.accountInfo);
                // Compares uids ignoring case, so "AbC" and "abc" count as the same account.
                if (this.user.userInfo.uid.equalsIgnoreCase(signedInUser.userInfo.uid)) {
                    ((AuthCallback) this.callback).onAuthenticated(this.tokenResponse, signedInUser);
                    succeed(new AuthResult(signedInUser));
                    break;
                } else {
                    // The re-authenticated account is not the current user
                    fail(new Status(17024, null, null, null));
                    break;
                }
            }
            default: {
                CurrentUser signedInUser = AuthResultParser.parse(this.app, this.accountInfo);
                ((AuthCallback) this.callback).onAuthenticated(this.tokenResponse, signedInUser);
                succeed(new AuthResult(signedInUser));
                break;
            }
        }
    }

    @Override
    public final void sendRequest(TaskCompletionSource source, AuthProvider authProvider) {
        // Each branch first installs the task callback that completes the given source, so the
        // response can be routed back to this operation.
        switch (this.mode) {
            case 0: {
                this.taskCallback = new AuthTaskCallback((byte) 6, this, source, false);
                String email = this.email;
                Preconditions2.checkHasText(email);
                String password = this.password;
                Preconditions2.checkHasText(password);
                BackClickListener listener = this.listener;
                Preconditions2.checkNotNull(listener);
                // Wraps the listener with the provider's default options; the checks above mean
                // creation needs non-blank email and password and a listener.
                CredentialsHolder credentials = new CredentialsHolder(listener, AuthProvider.defaultOptions);
                ClientHolder client = authProvider.client;
                Preconditions2.checkHasText(email);
                Preconditions2.checkHasText(password);
                // Account creation bypasses the provider's sign-in helper and sends a sign-up
                // request straight to the client's service, passing tenantId and idToken along.
                SignUpRequest signUpRequest = new SignUpRequest(email, password, this.tenantId, this.idToken, null, (byte) 0);
                AuthTaskCallback taskCallback = new AuthTaskCallback(client, credentials, (byte) 4);
                ((FirestoreClientProxy) client.service).signUp(signUpRequest, taskCallback);
                break;
            }
            case 1: {
                this.taskCallback = new AuthTaskCallback((byte) 6, this, source, false);
                String idToken = this.idToken;
                BackClickListener listener = this.listener;
                // Re-authentication and sign-in share the provider's password sign-in call; only
                // the name and completion handling differ.
                authProvider.signInWithPassword(this.email, this.password, this.tenantId, idToken, listener);
                break;
            }
            default: {
                this.taskCallback = new AuthTaskCallback((byte) 6, this, source, false);
                String idToken = this.idToken;
                BackClickListener listener = this.listener;
                authProvider.signInWithPassword(this.email, this.password, this.tenantId, idToken, listener);
                break;
            }
        }
    }
}
