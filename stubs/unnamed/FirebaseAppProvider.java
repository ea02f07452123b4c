// Stand-in for FirebaseApp: the default app instance with its options and its components.
package unnamed;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class FirebaseAppProvider {

    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static final Map<String, FirebaseAppProvider> apps = new HashMap<>();

    public final Context context;
    public final String name;
    public final AppOptions options;
    private final Map<Class, Object> components = new HashMap<>();
    private boolean deleted;

    public FirebaseAppProvider(Context context, String name, AppOptions options) {
        this.context = context;
        this.name = name;
        this.options = options;
    }

    // initializeApp: makes the default app once.
    public static FirebaseAppProvider j(Context context) {
        synchronized (apps) {
            FirebaseAppProvider app = apps.get(DEFAULT_APP_NAME);
            if (app == null) {
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                app = new FirebaseAppProvider(appContext, DEFAULT_APP_NAME, AppOptions.fromResource(appContext));
                apps.put(DEFAULT_APP_NAME, app);
            }
            return app;
        }
    }

    public static FirebaseAppProvider getInstance() {
        return getApp(DEFAULT_APP_NAME);
    }

    public static FirebaseAppProvider getDefault() {
        return getApp(DEFAULT_APP_NAME);
    }

    public static FirebaseAppProvider getApp() {
        return getApp(DEFAULT_APP_NAME);
    }

    public static FirebaseAppProvider getApp(String name) {
        synchronized (apps) {
            FirebaseAppProvider app = apps.get(name);
            if (app == null) {
                throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
            }
            return app;
        }
    }

    // The component of the given class, made once with its no-argument constructor.
    public synchronized <T> T get(Class<T> type) {
        checkNotDeleted();
        Object component = components.get(type);
        if (component == null) {
            try {
                // Any class with a no-argument constructor is built and cached here, and a failed
                // construction gives null; FirebaseApp instead hands out only the components
                // registered with its component runtime.
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
            components.put(type, component);
        }
        return type.cast(component);
    }

    public void checkNotDeleted() {
        // Nothing in this stub sets deleted, so this check never throws, unlike FirebaseApp, where
        // calls made after delete() throw.
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    // The listeners told when the app is deleted (a realtime database connection interrupts itself).
    public final java.util.ArrayList<ConnectionLifecycleListener> lifecycleListeners = new java.util.ArrayList<>();

    public void addLifecycleListener(ConnectionLifecycleListener listener) {
        lifecycleListeners.add(listener);
    }

    public String getPersistenceKey() {
        String appId = options.appId == null ? "" : options.appId;
        return android.util.Base64.encodeToString(name.getBytes(), 11) + "+" + android.util.Base64.encodeToString(appId.getBytes(), 11);
    }

    // The heartbeat controller of this app, from its components, made at first use.
    public final Provider3 heartbeatControllers = LazyUtil.memoize(() -> get(HeartbeatController.class));
}
