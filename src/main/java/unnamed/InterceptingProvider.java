/*
 * Provider that builds a call channel on each get. It takes the base transport from the source
 * provider and wraps it in an interceptor built from the provided configuration. It returns the
 * result inside a ConfiguredTransport whose default call settings carry the blocking executor
 * mode.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class InterceptingProvider implements ValueProvider {

    public final DependencyProvider3 sourceProvider;
    public final ProviderFactory2 interceptorProvider;

    public InterceptingProvider(MultiListener multiListener, DependencyProvider3 transportProvider,
                         ProviderFactory2 interceptorProvider) {
        this.sourceProvider = transportProvider;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public Object get() {
        CallChannel baseTransport = (CallChannel) sourceProvider.get();
        ConfiguredInterceptor interceptor = new ConfiguredInterceptor(
                (InterceptorConfig) interceptorProvider.get());
        List<ConfiguredInterceptor> interceptors = Arrays.asList(interceptor);
        CallChannel transport = baseTransport;
        // Each interceptor wraps the previous result, so the last one in the list ends up
        // outermost.
        for (ConfiguredInterceptor i : interceptors) {
            transport = new InterceptingTransportFactory(transport, i);
        }
        return new ConfiguredTransport(transport, CallSettings.DEFAULT.withOption(
                ExecutorTypes.MODE_OPTION, ExecutorMode.BLOCKING));
    }
}
