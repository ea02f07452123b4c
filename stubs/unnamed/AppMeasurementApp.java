// Stand-in for Google Analytics for Firebase's measurement app object, which holds the measurement components and checks
// that each is created and initialized before use.
package unnamed;

import android.content.Context;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Components are public fields set from outside; getIdentity() and the check helpers throw
 * IllegalStateException when a component is null, or when it is an InitializableBase not yet
 * flagged initialized.
 */
public class AppMeasurementApp {
    public Context context;
    public AppLogger logger;
    public ServiceClient serviceClient;
    public EventDispatcher eventDispatcher;
    public ConsentController consentController;
    public SettingsStore settingsStore;
    public SettingsStore settings;
    public MeasurementPrefs prefs;
    public MeasurementPrefs measurementPrefs;
    public MeasurementIdentity appInfo;
    public Boolean collectionEnabled;
    public int componentCount;
    public final AtomicInteger initializedCount = new AtomicInteger();

    public AppMeasurementApp(Context context) {
        this.context = context;
    }

    public MeasurementIdentity getIdentity() {
        requireInitialized(appInfo);
        return appInfo;
    }

    public static void requireNonNull(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireInitialized(Object component) {
        requireNonNull(component);
        if (component instanceof InitializableBase && !((InitializableBase) component).initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    public static void checkService(Object component) {
        requireInitialized(component);
    }

    public static void checkComponent(Object component) {
        requireInitialized(component);
    }

    public static void requireCreated(Object component) {
        requireNonNull(component);
    }
    // The app's measurement identity, once created (getIdentity under its other name).
    public MeasurementIdentity appInfo() {
        return getIdentity();
    }
    public AdExposureTracker adExposureTracker;
    public AppLogger appLogger;
    public AppConfig config;
    public MeasurementScheduler scheduler;
    public ScreenTracker screenTracker;
}
