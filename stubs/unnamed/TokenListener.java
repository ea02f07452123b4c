// Stand-in for a renamed library class that AppCheckTokenManager, MultiTaskHandler2 use.
package unnamed;

public interface TokenListener {
    void onToken(ChainedBuilder token);

    default void onMessage(String p0) {
    }
}
