// Stand-in for Dagger's DoubleCheck: a provider that asks its source once and keeps the value.
package unnamed;

public final class CachingProviders implements ValueProvider {

    private static final Object UNSET = new Object();
    private final ValueProvider source;
    private volatile Object value = UNSET;

    private CachingProviders(ValueProvider source) {
        this.source = source;
    }

    public static ValueProvider wrap(ValueProvider source) {
        return source instanceof CachingProviders ? source : new CachingProviders(source);
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = source.get();
                    // Dagger throws if a recursive get stored another value; this stub overwrites
                    // it and keeps the source.
                    value = result;
                }
            }
        }
        return result;
    }
}
