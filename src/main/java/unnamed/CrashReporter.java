/*
 * Records caught exceptions only when both the static enabled flag and AutoCollectionGate allow
 * it. report remembers the receiver, writes the exception to CrashLog and saves a CrashShield
 * CrashRecord. getInstance lazily creates one shared instance, whose recordException feeds report.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class CrashReporter {
    /**
     * Defaults to false, and until it is set report does nothing at all.
     */
    public static boolean enabled;

    /**
     * The set is backed by a WeakHashMap, so a receiver drops out once nothing else references it.
     */
    public static final Set<Object> reportedObjects = Collections.newSetFromMap(new WeakHashMap<>());

    public static final void report(Object receiver, Throwable exception) {
        // Throws NullPointerException on a null receiver, before enabled is checked.
        receiver.getClass();
        if (enabled) {
            reportedObjects.add(receiver);
            AppConfig appConfig = AppConfig.INSTANCE;
            // The receiver is already in reportedObjects even when this gate turns the report
            // down.
            if (AutoCollectionGate.isEnabled()) {
                CrashLog.log(exception);
                CrashRecord.build(exception, ReportType.CrashShield).save();
            }
        }
    }

    static CrashReporter instance;

    /** The app's crash reporter (Crashlytics' instance): records caught exceptions and log lines on this device. */
    public static synchronized CrashReporter getInstance() {
        if (instance == null) {
            // The class is abstract, so an empty anonymous subclass is created here.
            instance = new CrashReporter() {
            };
        }
        return instance;
    }

    public void recordException(Throwable exception) {
        report(this, exception);
    }

    public void log(String message) {
        android.util.Log.i("CrashReporter", message);
    }

    public void log(String tag, String message) {
        android.util.Log.i(tag, message);
    }
}
