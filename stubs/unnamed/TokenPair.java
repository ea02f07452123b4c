// Stand-in for the installations library's pair of an installation id and its auth token result.
package unnamed;

public class TokenPair {
    public final String id;
    public final TokenResult token;

    public TokenPair(String id, TokenResult token) {
        this.id = id;
        this.token = token;
    }
}
