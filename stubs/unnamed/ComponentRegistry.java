// Stand-in for ML Kit's component context (MlKitContext): its components by class, as registered. ML Kit's runtime
// does not run in this build, so no component is registered and asking for one fails as ML Kit does when its
// context was never initialized.
package unnamed;

import java.util.HashMap;

public class ComponentRegistry {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();
    private final HashMap<Class<?>, Object> components = new HashMap<>();

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Class<?> type, Object component) {
        components.put(type, component);
    }

    public synchronized Object get(Class<?> type) {
        Object component = components.get(type);
        if (component == null) {
            throw new IllegalStateException("ML Kit component " + type.getSimpleName() + " is not available: MlKitContext has not been initialized");
        }
        return component;
    }
}
