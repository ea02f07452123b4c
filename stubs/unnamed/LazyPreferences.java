// Stand-in for Kotlin's synchronized lazy value (SynchronizedLazyImpl) under its shrunk name: the initializer
// (a Kotlin function, a Supplier or a Callable) runs once, on the first getValue, and its value is kept.
package unnamed;

import java.util.concurrent.Callable;
import java.util.function.Supplier;

public final class LazyPreferences implements kotlin.Lazy {
    private static final Object UNSET = new Object();

    public Object initializer;
    public volatile Object value = UNSET;

    public LazyPreferences(Object initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Object v = value;
        if (v != UNSET) {
            return v;
        }
        synchronized (this) {
            if (value == UNSET) {
                value = compute(initializer);
                initializer = null;
            }
            return value;
        }
    }

    /**
     * Unlike Kotlin's SynchronizedLazyImpl, which takes only a Kotlin function and rethrows what
     * it throws, this stub also takes a Supplier or Callable and wraps checked exceptions in
     * RuntimeException.
     */
    private static Object compute(Object init) {
        try {
            if (init instanceof kotlin.jvm.functions.Function0) {
                return ((kotlin.jvm.functions.Function0) init).invoke();
            }
            if (init instanceof Supplier) {
                return ((Supplier) init).get();
            }
            if (init instanceof Callable) {
                return ((Callable) init).call();
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        throw new IllegalStateException("No initializer for lazy value: " + init);
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(value) : "Lazy value not initialized yet.";
    }
}
