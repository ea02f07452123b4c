// Stand-in for a renamed Play services / Firebase internal (EventService); only the members the code calls.
package unnamed;

import android.os.Bundle;

public class EventService {
    // The measurement service of Play services is not on this machine: events are only written to the log.
    public void logEvent(String origin, String name, Bundle params, boolean immediate, boolean persistent, long timestamp) {
        android.util.Log.v("FA", "Logging event " + origin + " " + name + " " + params + " at " + timestamp);
    }
    public void logEventWithElapsedTime(String origin, String name, Bundle params, boolean immediate, boolean persistent, long timestamp, long elapsed) {
        logEvent(origin, name, params, immediate, persistent, timestamp);
    }
    // No measurement data is kept on this machine: a reset is only written to the log.
    public void resetAnalyticsData(long timestamp) {
        android.util.Log.v("FA", "Resetting analytics data at " + timestamp);
    }
    public void resetAnalyticsDataWithElapsedTime(long timestamp, long elapsed) {
        resetAnalyticsData(timestamp);
    }
    // The user properties set on this machine, by name (the service keeps them; nothing is sent).
    public final java.util.HashMap<String, String> userProperties = new java.util.HashMap<>();

    public void setUserProperty(String name, String origin, StringValue value, boolean persist, long timestamp) {
        synchronized (userProperties) {
            userProperties.put(name, value.value);
        }
    }

    // The kept properties (only the named one when a name is given) go to the receiver.
    public void getUserProperties(String name, String origin, boolean includeInternal, ResultReceiverBox receiver) {
        Bundle properties = new Bundle();
        synchronized (userProperties) {
            for (java.util.Map.Entry<String, String> property : userProperties.entrySet()) {
                if (name == null || name.equals(property.getKey())) {
                    properties.putString(property.getKey(), property.getValue());
                }
            }
        }
        receiver.put(properties);
    }
    // An activity's lifecycle, as the SDK reports it for screen tracking: only written to the log.
    public void onActivityStartedByScionActivityInfo(MeasurementService activity, long timestamp) {
        android.util.Log.v("FA", "Activity started " + activity + " at " + timestamp);
    }
    public void onActivityResumedByScionActivityInfo(MeasurementService activity, long timestamp) {
        android.util.Log.v("FA", "Activity resumed " + activity + " at " + timestamp);
    }
    public void onActivityPausedByScionActivityInfo(MeasurementService activity, long timestamp) {
        android.util.Log.v("FA", "Activity paused " + activity + " at " + timestamp);
    }
    public void onActivityStoppedByScionActivityInfo(MeasurementService activity, long timestamp) {
        android.util.Log.v("FA", "Activity stopped " + activity + " at " + timestamp);
    }
    public void onActivityDestroyedByScionActivityInfo(MeasurementService activity, long timestamp) {
        android.util.Log.v("FA", "Activity destroyed " + activity + " at " + timestamp);
    }
}
