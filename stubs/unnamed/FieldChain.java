// Stand-in for renamed type-descriptor chain helpers of the library: each call wraps the chain built so far with
// an annotation type or an index, and the last call keeps the finished chain.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FieldChain {
    public static final List<Object> registered = new ArrayList<>();

    public static Object withMarker(Class type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object withTag(int index, Object inner) {
        return new Object[] {index, inner};
    }

    public static Object build(Object chain) {
        synchronized (registered) {
            registered.add(chain);
        }
        return chain;
    }
}
