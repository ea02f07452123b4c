// Stand-in for the reactive library's request check: a request must ask for at least one item.
package unnamed;

public final class RequestValidator {
    public static boolean validate(long n) {
        if (n <= 0) {
            new IllegalArgumentException("n > 0 required but it was " + n).printStackTrace();
            return false;
        }
        return true;
    }
}
