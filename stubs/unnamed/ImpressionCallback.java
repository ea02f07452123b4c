// Stand-in for Firebase In-App Messaging's metrics log once the installation id is known (kind 1 an impression
// with its details, kind 2 a dismiss): the event is recorded with the id by the logger client (no server here).
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

public class ImpressionCallback implements OnSuccessListener {
    public final InAppStore store;
    public final ImpressionInfo message;
    public final Object detail;
    public final byte kind;

    public ImpressionCallback(InAppStore store, ImpressionInfo message, Object detail, byte kind) {
        this.store = store;
        this.message = message;
        this.detail = detail;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object installationId) {
        store.loggedEvents.add((kind == 2 ? "dismiss:" : "impression:") + installationId);
    }
}
