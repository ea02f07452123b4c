// Stand-in for the renamed request validation of the reactive streams: only a positive request is valid.
package unnamed;

public final class SubscriptionValidation {
    private SubscriptionValidation() {
    }

    public static boolean validate(long n) {
        if (n <= 0) {
            GlobalErrorHandler.onError(new IllegalArgumentException("n > 0 required but it was " + n));
            return false;
        }
        return true;
    }
}
