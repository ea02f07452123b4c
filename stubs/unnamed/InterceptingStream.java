// Stand-in for the renamed client stream that an interceptor wraps; cancelling goes to the wrapped stream.
package unnamed;

public class InterceptingStream implements ShutdownNotifiable {
    public final Object owner;
    public final ShutdownNotifiable delegate;

    public InterceptingStream(Object owner, ShutdownNotifiable delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void cancel(OperationStatus status) {
        delegate.cancel(status);
    }
}
