// Stand-in for a cache entry's value reference seen through an interceptor.
package unnamed;

import java.lang.ref.ReferenceQueue;

public class InterceptedValue implements ValueSource {
    public final ValueInterceptor interceptor;
    public final ValueSource source;

    public InterceptedValue(ValueInterceptor interceptor, ValueSource source) {
        this.interceptor = interceptor;
        this.source = source;
    }

    @Override
    public Object get() {
        return interceptor.intercept(source.get());
    }

    @Override
    public void clear() {
        source.clear();
    }

    @Override
    public ValueSource copyWith(ReferenceQueue queue, CachedReference entry) {
        return new InterceptedValue(interceptor, source.copyWith(queue, entry));
    }
}
