/*
 * Provides an argument check that throws a RegexException, and returns an anonymous device id
 * cached in EventsLoggerCore. Under EventsLoggerCore's lock, the id is loaded once from private
 * shared preferences, or generated and saved there when absent. Later calls return the cached
 * value.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

public abstract class DeviceIdUtil {
    /**
     * The message is formatted with TextViewDelegate.format only when the check fails.
     */
    public static void checkCondition(boolean condition, String formatString, Object arg1) {
        if (!condition) {
            throw new RegexException(TextViewDelegate.format(formatString, arg1), (byte) 18);
        }
    }

    public static String getAnonymousDeviceId(Context context) {
        String string;
        if (EventsLoggerCore.getApplicationId() == null) {
            synchronized (EventsLoggerCore.getLock()) {
                // Checked again inside the lock, so only one thread loads or generates the id when
                // several threads arrive while it is unset.
                if (EventsLoggerCore.getApplicationId() == null) {
                    string = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).getString("anonymousAppDeviceGUID", null);
                    // If CrashReporter has flagged EventsLoggerCore, the assignment is skipped and
                    // the id stays null.
                    if (!CrashReporter.reportedObjects.contains(EventsLoggerCore.class)) {
                        try {
                            EventsLoggerCore.applicationId = string;
                        } catch (Throwable th) {
                            CrashReporter.report(EventsLoggerCore.class, th);
                        }
                    }
                    if (EventsLoggerCore.getApplicationId() == null) {
                        // A new id is the prefix "XZ" followed by a random UUID string.
                        String concat = "XZ".concat(String.valueOf(UUID.randomUUID()));
                        if (!CrashReporter.reportedObjects.contains(EventsLoggerCore.class)) {
                            try {
                                EventsLoggerCore.applicationId = concat;
                            } catch (Throwable th2) {
                                CrashReporter.report(EventsLoggerCore.class, th2);
                            }
                        }
                        // Stores whatever id EventsLoggerCore now holds; apply writes the
                        // preference asynchronously.
                        context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE).edit().putString("anonymousAppDeviceGUID", EventsLoggerCore.getApplicationId()).apply();
                    }
                }
            }
        }
        string = EventsLoggerCore.getApplicationId();
        if (string != null) {
            return string;
        }
        // Reached only if the id could not be set. Logger2.fail runs, and null is returned if that
        // call does not throw.
        Logger2.fail("Required value was null.");
        return null;
    }
}
