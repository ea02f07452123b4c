/*
 * Wraps a provider so the first result of its delegate is cached and then returned on every call.
 * Double-checked locking on the volatile value keeps later reads lock-free. The delegate reference
 * is dropped once a result is stored.
 */
package unnamed;

public final class ScopedProvider implements ListenerBase {

    /**
     * Private sentinel meaning not yet computed, so null can be cached as a real result.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile ListenerBase delegate;

    public volatile Object value;

    public static ListenerBase create(EventListener4 factory) {
        return wrap(ProviderFactory3.of(factory));
    }

    public static ListenerBase wrap(ListenerBase delegate) {
        // An already scoped provider is returned unchanged instead of being wrapped in a second
        // cache layer.
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        ScopedProvider provider = new ScopedProvider();
        provider.value = UNINITIALIZED;
        provider.delegate = delegate;
        return provider;
    }

    @Override
    public final Object get() {
        Object result = value;
        if (result != UNINITIALIZED) {
            return result;
        }
        synchronized (this) {
            result = value;
            if (result == UNINITIALIZED) {
                result = delegate.get();
                // A re-entrant get() on the same thread may have stored a value during
                // delegate.get(). A different result from that one points to a cycle.
                Object old = value;
                if (old != UNINITIALIZED && old != result) {
                    throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                            + old + " & " + result + ". This is likely due to a circular dependency.");
                }
                value = result;
                delegate = null;
            }
        }
        return result;
    }
}
