// Stand-in for Tink's argument checks: a failed check throws.
package unnamed;

public final class CryptoChecks {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
