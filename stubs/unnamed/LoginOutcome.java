// Stand-in for the Facebook SDK's LoginClient.Result: how a login request ended (1 success, 2 cancel, 3 error), with
// the tokens of a success or the error's message and code.
package unnamed;

public final class LoginOutcome {
    public final LoginRequest request;
    public final int code;
    public final AccessToken token;
    public final AuthToken2 authenticationToken;
    public final String errorMessage;
    public final String errorCode;

    public LoginOutcome(LoginRequest request, int code, AccessToken token, AuthToken2 authenticationToken, String errorMessage, String errorCode) {
        this.request = request;
        this.code = code;
        this.token = token;
        this.authenticationToken = authenticationToken;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }
}
