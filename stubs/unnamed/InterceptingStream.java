// Stand-in for the renamed client stream that an interceptor wraps; cancelling goes to the wrapped stream.
package unnamed;

public class InterceptingStream extends ClientStream implements ShutdownNotifiable {
    public final Object owner;
    public final ClientStream delegate;

    public InterceptingStream(Object owner, ClientStream delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void cancel(OperationStatus status) {
        if (delegate instanceof ShutdownNotifiable) {
            ((ShutdownNotifiable) delegate).cancel(status);
        }
    }
}
