// Stand-in for the renamed secret-key access token of the crypto library.
package unnamed;

public final class KeyAccess {
    public static final KeyAccess INSTANCE = new KeyAccess();

    private KeyAccess() {
    }
}
