// Stand-in for RxJava's CompositeException: an error reported together with the one thrown while handling it.
package unnamed;

public class CompositeThrowable extends RuntimeException {
    public final Throwable[] exceptions;

    public CompositeThrowable(Throwable... exceptions) {
        super(exceptions.length + " exceptions occurred", exceptions.length > 0 ? exceptions[0] : null);
        this.exceptions = exceptions;
        for (int i = 1; i < exceptions.length; i++) {
            addSuppressed(exceptions[i]);
        }
    }
}
