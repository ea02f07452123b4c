// Stand-in for a renamed Play services / Firebase internal (TokenResult); only the members the code calls.
package unnamed;

public class TokenResult {
    public String token;

    public TokenResult(String token) {
        this.token = token;
    }
    // Why no token was had (null with a token).
    public Exception error;
}
