// Stand-in for Firebase components' Lazy provider: the value is made by the wrapped supplier on the first get and
// kept after that.
package unnamed;

import java.util.function.Supplier;

public class LazyProvider {
    private final Supplier<?> supplier;
    private volatile Object value;

    public LazyProvider(Supplier<?> supplier) {
        this.supplier = supplier;
    }

    public Object get() {
        Object result = value;
        if (result == null) {
            synchronized (this) {
                result = value;
                if (result == null) {
                    result = supplier.get();
                    value = result;
                }
            }
        }
        return result;
    }
}
