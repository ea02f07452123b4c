/*
 * Binder interface for logging an event with its origin, name, parameters and timestamp, for
 * reading session parameters, and for registering callbacks.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.Map;

public interface IMeasurementService extends IInterface {
    void logEvent(String origin, String name, Bundle params, long timestamp);

    Map getSessionParams();

    void registerListener(AnalyticsServiceInterface listener);

    void setUserPropertyListener(ResultCallback3 proxy);
}
