// Stand-in for Guava's Suppliers.memoize under its shrunk name: the supplier's value is made on the first get()
// and kept.
package unnamed;

public class LazyUtil {
    public static Provider3 memoize(final Provider3 supplier) {
        return new Provider3() {
            private boolean made;
            private Object value;

            @Override
            public synchronized Object get() {
                if (!made) {
                    value = supplier.get();
                    made = true;
                }
                return value;
            }
        };
    }
}
