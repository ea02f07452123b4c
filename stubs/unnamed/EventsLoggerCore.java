// Stand-in for the Facebook SDK's app events logger (AppEventsLoggerImpl) under a name of its own. This build sends no
// events anywhere: each is written to the debug log. The anonymous device id (applicationId) is kept under the lock.
package unnamed;

import android.os.Bundle;
import android.util.Log;

public final class EventsLoggerCore {
    public static volatile String applicationId;
    private static final Object LOCK = new Object();

    public final String appId;
    public final String sourceApplication;

    public EventsLoggerCore(String appId, String sourceApplication) {
        this.appId = appId;
        this.sourceApplication = sourceApplication;
    }

    // A logger for the app (context) under the given app id.
    public EventsLoggerCore(android.content.Context context, String appId) {
        this(appId, context.getPackageName());
    }

    public static String getApplicationId() {
        return applicationId;
    }

    public static Object getLock() {
        return LOCK;
    }

    public void logEvent(String eventName, Bundle params) {
        Log.d("AppEvents", eventName + " " + params);
    }

    public void logEventImmediately(String eventName, Bundle params) {
        logEvent(eventName, params);
    }

    public static void logEventInternal(EventsLoggerCore logger, String eventName, double valueToSum, Bundle params, boolean implicit, String uuid) {
        Log.d("AppEvents", eventName + " " + valueToSum + " " + params + " implicit=" + implicit + " " + uuid);
    }
}
