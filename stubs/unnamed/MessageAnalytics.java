// Stand-in for Firebase Messaging's renamed message analytics: a received message's event is not logged (no
// analytics leave the machine).
package unnamed;

import android.content.Intent;

public class MessageAnalytics {
    public static void logReceived(Intent message) {
    }
}
