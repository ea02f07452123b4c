/*
 * Callback for a named analytics event, with its origin and Bundle data.
 */
package unnamed;

import android.os.Bundle;

public interface AnalyticsEventListener {

    void onEvent(String origin, String event, Bundle data);
}
