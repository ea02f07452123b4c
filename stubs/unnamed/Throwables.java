// Stand-in for the collection library's Throwables.propagate: rethrows a runtime exception or error as it is and
// wraps any other throwable in a RuntimeException.
package unnamed;

public final class Throwables {
    private Throwables() {
    }

    public static RuntimeException propagate(Throwable throwable) {
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        }
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
        throw new RuntimeException(throwable);
    }
}
