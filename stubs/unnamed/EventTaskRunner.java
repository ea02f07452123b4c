// Stand-in for the Facebook SDK's app event hand-off that DispatchRunnable4's kind 0 runs off the caller's thread
// (the event of an app id handed to the device's event service). No such service is here: each event is written to
// the debug log, as EventsLoggerCore does.
package unnamed;

import android.util.Log;

public final class EventTaskRunner {
    public static final EventTaskRunner dispatcher = new EventTaskRunner();

    public void dispatch(String applicationId, EventPayload event) {
        Log.d("AppEvents", applicationId + " " + (event.name != null ? event.name : event.event));
    }
}
