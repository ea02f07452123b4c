// Stand-in for the renamed FIPS check of the crypto library. FIPS-only mode is off on this machine, so every
// algorithm kind (1 not FIPS, 2 needs BoringCrypto) is allowed.
package unnamed;

public final class FipsChecker {
    public static final boolean fipsOnly = false;

    private FipsChecker() {
    }

    public static boolean isAllowed(int algorithmKind) {
        return !fipsOnly;
    }
}
