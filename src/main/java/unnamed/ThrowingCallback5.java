/*
 * Transformer that rethrows a stored Throwable on every call, using an unchecked generic cast so
 * that checked exceptions need no declaration.
 */
package unnamed;

public final class ThrowingCallback5 implements Transformer3 {
    public final Throwable cause;

    public ThrowingCallback5(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final Object transform(Object ignored, Continuation continuation) {
        throw sneakyThrow(cause);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
