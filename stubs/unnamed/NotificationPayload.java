// Stand-in for a renamed library class that AppRatingHelper uses.
package unnamed;

import android.content.Intent;

public class NotificationPayload {
    public NotificationPayload(Intent p0) {
    }
}
