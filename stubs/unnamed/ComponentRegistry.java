// Stand-in for ML Kit's component context (MlKitContext): its components by class, as registered. ML Kit's runtime
// does not run in this build: the one component registered is the translator factory as ML Kit's translate registrar
// makes it (no model on the device), and asking for another fails as ML Kit does when its context was never initialized.
package unnamed;

import java.util.HashMap;

public class ComponentRegistry {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();
    private final HashMap<Class<?>, Object> components = new HashMap<>();

    static {
        ComponentInstance models = new ComponentInstance();
        INSTANCE.register(ComponentHolder2.class, new ComponentHolder2(new ClockSource(), new TranslateJniFactory(null, null, models), models, new AesCmacComponent(null, null, models, null), new PreferenceStore() {}, null, new ProviderHolder2(null)));
    }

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
