/*
 * Base Source that forwards read, timeout and close to a wrapped Source. Subclasses override
 * single methods to add behavior around the delegate.
 */
package unnamed;

import java.io.IOException;

public abstract class ForwardingSource implements Source {

    private final Source delegate;

    public ForwardingSource(Source delegate) {
        // Rejects a null delegate up front with a NullPointerException.
        delegate.getClass();
        this.delegate = delegate;
    }

    public final Source _deprecated_delegate() {
        return this.delegate;
    }

    @Override
    public void close() {
        try {
            this.delegate.close();
        } catch (Throwable thrown) {
            // Whatever the delegate's close throws, checked or not, reaches the caller unchanged
            // and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public final Source delegate() {
        return this.delegate;
    }

    @Override
    public long read(BitWriter sink, long byteCount) throws IOException {
        // A null sink fails here, before the delegate is touched.
        sink.getClass();
        return this.delegate.read(sink, byteCount);
    }

    @Override
    public TimeoutPolicy timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        // Prints as the subclass name with the delegate in parentheses, e.g.
        // "TimingSource(inner)".
        String name = this.getClass().getSimpleName();
        String delString = this.delegate.toString();
        return new StringBuilder(name)
                .append('(')
                .append(delString)
                .append(')').toString();
    }

    // rethrows a checked exception from close() without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
