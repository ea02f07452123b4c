// Stand-in for a renamed Play services / Firebase internal (TokenResultFactory); only the members the code calls.
// As App Check's token results: one with a token, or one with the error and a placeholder token (the link builder
// sends "a placeholder token" on an error; its value is not given here).
package unnamed;

public class TokenResultFactory {
    public static final String ERROR_TOKEN = "placeholder";

    public static TokenResult create(AppCheckToken token) {
        return new TokenResult(token.token);
    }

    public static TokenResult createError(Exception error) {
        TokenResult result = new TokenResult(ERROR_TOKEN);
        result.error = error;
        return result;
    }
}
