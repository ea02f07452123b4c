package unnamed;

public final class WrappingProvider extends DelegatingSink {

    public final ProviderFactory delegate;
    public final CallInterceptor interceptor;

    public WrappingProvider(ProviderFactory delegate, CallInterceptor interceptor) {
        this.delegate = delegate;
        this.interceptor = interceptor;
    }

    @Override
    public final ShutdownNotifiable newStream(s70 method, lu4 callOptions, zd0 metadata, si0[] transportFactory) {
        ShutdownNotifiable stream = delegate.newStream(method, callOptions, metadata, transportFactory);
        return new InterceptingStream(this, stream);
    }

    @Override
    public final ProviderFactory getDelegate() {
        return delegate;
    }
}
