// Stand-in for a renamed Play services / Firebase internal (TokenResultFactory); only the members the code calls.
// As App Check's token results: one with a token, or one with the error and the placeholder token that App Check
// gives when it has none.
package unnamed;

public class TokenResultFactory {
    public static final String ERROR_TOKEN = "eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==";

    public static TokenResult create(AppCheckToken token) {
        return new TokenResult(token.token);
    }

    public static TokenResult createError(Exception error) {
        TokenResult result = new TokenResult(ERROR_TOKEN);
        result.error = error;
        return result;
    }
}
