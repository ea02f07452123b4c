/*
 * Sends analytics events whose names mention gps straight to the events logger, but only in
 * sampled processes.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class GpsEventLogger {

    // decided once per process: events are forwarded for about 0.01% of runs
    public static final boolean sampled;

    public final ActionDispatcher4 bridge;

    static {
        DefaultRandomProvider defaultProvider = RandomProvider.DEFAULT;
        sampled = RandomProvider.current.asJavaRandom().nextDouble() <= 0.0001;
    }

    public GpsEventLogger(Context context) {
        bridge = new ActionDispatcher4(context);
    }

    public final void logGpsEvent(String eventName, Bundle params) {
        // Three gates must all pass: the process was sampled, StringSearch.contains finds gps in
        // the name (third argument false), and AutoCollectionGate is enabled. Otherwise the event
        // is dropped.
        if (sampled && StringSearch.contains(eventName, "gps", false)) {
            AppConfig appConfig = AppConfig.INSTANCE;
            if (AutoCollectionGate.isEnabled()) {
                ((EventsLoggerCore) bridge.target).logEventImmediately(eventName, params);
            }
        }
    }
}
