// Stand-in for the camera library's registry of live session objects: a released object is no
// longer counted as live.
package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class ObjectRegistry {
    public static final ObjectRegistry INSTANCE = new ObjectRegistry();

    public final Set<Object> live = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    private ObjectRegistry() {
    }

    public void register(Object object) {
        live.add(object);
    }

    public void release(Object object) {
        live.remove(object);
    }
}
