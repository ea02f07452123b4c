// Stand-in for App Check's token result (renamed): a the token, b the error when a placeholder token was given.
package unnamed;

public class AppCheckResult {
    public final String a;
    public final AuthError b;

    public AppCheckResult(String token, AuthError error) {
        this.a = token;
        this.b = error;
    }
}
