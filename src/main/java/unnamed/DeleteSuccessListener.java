/*
 * Once the cloud delete of a favourites list succeeds, a refresh event goes out on the default
 * EventBus so its subscribers reload; the values given to the constructor are kept as fields.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;

import org.greenrobot.eventbus.EventBus;

/** A deleted favourites list is gone from the cloud too: the favourites screens reload. */
public final class DeleteSuccessListener implements OnSuccessListener {
    public final FavoritesSyncTask task;
    public final FirebaseFirestore firestore;
    public final AuthUser user;
    public final String listId;

    public DeleteSuccessListener(FavoritesSyncTask task, FirebaseFirestore firestore, AuthUser user, String listId) {
        this.task = task;
        this.firestore = firestore;
        this.user = user;
        this.listId = listId;
    }

    @Override
    public void onSuccess(Object result) {
        // This is posted on every success, whatever result holds; the 1 goes to RefreshEvent as it
        // is.
        EventBus.getDefault().post(new RefreshEvent(1));
    }
}
