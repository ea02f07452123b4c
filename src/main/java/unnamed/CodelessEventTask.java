package unnamed;

import android.os.Bundle;

// Logs one codeless (view-bound) event on the SDK's executor through the app events logger. (The
// name EventLogTask is the measurement service's event task.)
public final class CodelessEventTask implements Runnable {
    public final String eventName;
    public final Bundle params;

    public CodelessEventTask(String eventName, Bundle params) {
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final void run() {
        new EventsLoggerCore(SdkEnvironment.getApplicationContext(), null).logEvent(eventName, params);
    }
}
