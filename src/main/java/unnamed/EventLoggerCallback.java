/*
 * Binder interface for remote event logging: starting and ending a session, logging a named event
 * with a bundle, and reporting a result through a callback.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface EventLoggerCallback extends IInterface {
    void endSession();

    void logEvent(String name, Bundle bundle, String origin, long timestamp, boolean flag);

    void notifyResult(String name, String value, String extra, StatusCallback2 appEventsCallback);

    void startSession();
}
