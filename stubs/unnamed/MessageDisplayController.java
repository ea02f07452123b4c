// Stand-in for Firebase In-App Messaging's display (FirebaseInAppMessagingDisplay's controller): holds the one
// message being shown and its callbacks. No campaigns come here (no server), so a held message is only logged.
package unnamed;

import android.app.Activity;

public class MessageDisplayController {
    public static class DisplayState {
        // Set while messages must not be shown (e.g. the app is in a flow that forbids them).
        public boolean suppressed;
    }

    public ImpressionInfo inAppMessage;
    public DisplayCallbacks callbacks;
    public final DisplayState displayState = new DisplayState();

    public void showActiveMessage(Activity activity) {
        android.util.Log.d("FIAM.Display", "Message held for " + activity.getLocalClassName());
    }
}
