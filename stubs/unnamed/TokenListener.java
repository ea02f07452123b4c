// Stand-in for a renamed library class that AppCheckTokenManager, MultiTaskHandler2 use.
package unnamed;

public interface TokenListener {
    void onToken(ChainedBuilder token);

    default void onMessage(String p0) {
    }

    // As App Check's listener: told of each new token.
    default void onTokenChanged(TokenResult result) {
    }
}
