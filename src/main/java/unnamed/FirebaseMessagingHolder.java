/*
 * Holds one FirebaseMessaging instance, given at construction and never reassigned.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingHolder {
    public final FirebaseMessaging messaging;

    public FirebaseMessagingHolder(FirebaseMessaging firebaseMessaging) {
        this.messaging = firebaseMessaging;
    }
}
