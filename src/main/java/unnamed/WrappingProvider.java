/*
 * A transport wrapper whose create asks the delegate for a ClientStream. It returns that stream
 * wrapped in an InterceptingStream, which also holds this provider.
 */
package unnamed;

public final class WrappingProvider extends DelegatingSink {

    public final AttributeSource delegate;
    public final CallInterceptor interceptor;

    public WrappingProvider(AttributeSource delegate, CallInterceptor interceptor) {
        this.delegate = delegate;
        this.interceptor = interceptor;
    }

    @Override
    public final ClientStream create(MethodDescriptor method, Metadata callOptions, CallOptions metadata, TransferListener[] transportFactory) {
        // Passes all four arguments to the delegate unchanged and in the same order.
        ClientStream stream = delegate.create(method, callOptions, metadata, transportFactory);
        return new InterceptingStream(this, stream);
    }

    @Override
    public final AttributeSource getDelegate() {
        return delegate;
    }
}
