// Stand-in for App Check's token result: the token (a placeholder when it failed) and the error, if any.
package unnamed;

public class AppCheckTokenResult {
    public final String token;
    public final AppCheckFailure error;

    public AppCheckTokenResult(String token, AppCheckFailure error) {
        this.token = token;
        this.error = error;
    }
}
