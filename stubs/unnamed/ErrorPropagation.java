// Stand-in for the renamed exception helper of the reactive library: errors are rethrown, runtime exceptions pass,
// checked ones are wrapped.
package unnamed;

public final class ErrorPropagation {
    private ErrorPropagation() {
    }

    public static RuntimeException wrap(Throwable e) {
        if (e instanceof Error) {
            throw (Error) e;
        }
        if (e instanceof RuntimeException) {
            return (RuntimeException) e;
        }
        return new RuntimeException(e);
    }
}
