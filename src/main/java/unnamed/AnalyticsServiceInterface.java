/*
 * Binder-style interface with a single call that logs a named event with a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface AnalyticsServiceInterface extends IInterface {
    public void logEvent(String origin, String name, Bundle bundle, long timestamp);
}
