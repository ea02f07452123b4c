/*
 * Success callback for messaging tasks, with kind selecting the result type. Kind 0 takes a topic
 * syncer and, when messaging.g.e() returns true and an operation is queued, starts a sync at once
 * unless one is running. Any other kind logs a received message's payload and then calls
 * messaging.e().
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingSuccessListener implements OnSuccessListener {
    public final byte kind;
    public final FirebaseMessaging messaging;

    public MessagingSuccessListener(FirebaseMessaging messaging, byte kind) {
        this.kind = kind;
        this.messaging = messaging;
    }

    @Override
    public final void onSuccess(Object result) {
        byte b = kind;
        FirebaseMessaging messaging = this.messaging;
        switch (b) {
            case 0:
                TopicSyncer k = (TopicSyncer) result;
                if (!messaging.g.e() || k.store.peekNextOperation() == null) {
                    return;
                }
                boolean running;
                // syncRunning is read under the syncer's lock so a sync started on another thread
                // is seen and no second one is scheduled.
                synchronized (k) {
                    running = k.syncRunning;
                }
                if (running) {
                    return;
                }
                k.scheduleSync(0L);
                return;
            default:
                ReceivedMessage k2 = (ReceivedMessage) result;
                // A null message is ignored.
                if (k2 != null) {
                    MessageAnalytics.logReceived(k2.payload);
                    messaging.e();
                    return;
                }
                return;
        }
    }
}
