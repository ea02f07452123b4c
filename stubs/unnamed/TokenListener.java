// Stand-in for a renamed library class that AppCheckTokenManager, MultiTaskHandler2 use.
package unnamed;

public interface TokenListener {
    default void onMessage(String p0) {
    }
}
