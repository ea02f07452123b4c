// Stand-in for Firebase's analytics connector (AnalyticsConnector): logs an event for another Firebase SDK.
package unnamed;

import android.os.Bundle;

public interface AnalyticsComponent {
    void logEvent(String origin, String name, Bundle params);
}
