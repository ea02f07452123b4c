// Stand-in for Firebase's ComponentRuntime as ML Kit builds it (renamed): the components by type. The registrars found
// in the manifest are kept; their components are not built here (no ML Kit library is on this machine), so only the
// components given as instances can be had.
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

public final class ComponentRuntime {
    public final Executor executor;
    public final List registrars;
    public final HashMap<Class, Object> components = new HashMap<>();
    public final Logger2 logger;
    public boolean initialized;

    public ComponentRuntime(Executor executor, List registrars, List components, Logger2 logger) {
        this.executor = executor;
        this.registrars = registrars;
        this.logger = logger;
        for (Object entry : components) {
            ComponentEntry component = (ComponentEntry) entry;
            this.components.put(component.type, component.instance);
        }
    }

    // Eager components would be made now; the instances given are ready already.
    public void initialize(boolean eager) {
        initialized = true;
    }

    public Object get(Class type) {
        Object component = components.get(type);
        if (component == null) {
            throw new IllegalArgumentException("No component of type " + type.getName());
        }
        return component;
    }
}
