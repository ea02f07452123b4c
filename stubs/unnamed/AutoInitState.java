// Stand-in for Firebase Cloud Messaging's auto-init state: the stored "auto_init" choice and the listener that follows
// the app's data-collection default until the choice is made.
package unnamed;

import android.content.SharedPreferences;

public class AutoInitState {
    public final FirebaseMessaging messaging;
    // The component event bus the data-collection listener is registered on, and that listener (null when none).
    public Object subscriber;
    public Object eventHandler;
    // The stored choice; null while none is stored.
    public Boolean autoInitEnabled;
    private boolean initialized;

    public AutoInitState(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    // Reads the stored choice once.
    public synchronized void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
        SharedPreferences preferences = messaging.firebaseApp.context.getSharedPreferences("com.google.firebase.messaging", 0);
        if (preferences.contains("auto_init")) {
            autoInitEnabled = preferences.getBoolean("auto_init", false);
        }
    }
}
