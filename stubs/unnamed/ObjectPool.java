// Stand-in for the image library's factory pool (FactoryPools' pool): acquire gives a kept object or a new one from
// the factory; release keeps up to the pool's size.
package unnamed;

import java.util.ArrayDeque;

public class ObjectPool {
    public final int size;
    public final DigestFactory factory;
    public final ArrayDeque<Object> kept = new ArrayDeque<>();

    public ObjectPool(int size, DigestFactory factory) {
        this.size = size;
        this.factory = factory;
    }

    public synchronized Object acquire() {
        Object value = kept.poll();
        return value != null ? value : factory.getValue();
    }

    public synchronized void release(Object value) {
        if (kept.size() < size) {
            kept.push(value);
        }
    }
}
