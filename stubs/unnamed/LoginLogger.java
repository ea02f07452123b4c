// Stand-in for the Facebook SDK's login event logger: events stay in the device log (nothing is sent).
package unnamed;

import android.os.Bundle;
import android.util.Log;

public final class LoginLogger {
    public final String applicationId;
    public String facebookVersion;

    public LoginLogger(String applicationId) {
        this.applicationId = applicationId;
    }

    public void logEvent(String eventName, Bundle params) {
        Log.d("LoginLogger", eventName + " " + params);
    }
}
