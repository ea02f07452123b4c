// Stand-in for the shrunk libraries' outlined argument checks for a missing value ("throw new
// IllegalArgumentException(...)"; callers follow each call with an unreachable return).
package unnamed;

public class NullErrors {
    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }
}
