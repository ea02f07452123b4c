package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Kind 0: the shared list the user opened a link to (app/c_v1/f/<id>) has loaded. The import is
 * over either way: the saved id is dropped. A list that exists is added as a shared list (type 3)
 * of its course, its groups, words and phrases go into its table, and the favourites screens reload.
 */
public final class SharedFavoriteListener implements OnSuccessListener {
    public final FavoritesSyncTask task;
    public final AuthUser user;
    public final String listId;
    public final byte kind;

    public SharedFavoriteListener(FavoritesSyncTask task, AuthUser user, String listId, byte kind) {
        this.task = task;
        this.user = user;
        this.listId = listId;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        Context context = (Context) task.contextRef.get();
        task.syncStarted = false;
        if (context == null) {
            return;
        }
        AppPreferences.clearSavedFavorite(context);
        DocumentSnapshot2 document = (DocumentSnapshot2) result;
        if (document == null || !document.exists()) {
            return;
        }
        Map data = document.getData();
        int courseId = Integer.parseInt(String.valueOf(data.get("language_id")));
        task.addFavorite(null, AppUtils.getUserUid(context, user), courseId, listId);
        task.applyRemoteGroups(AppUtils.getFavoriteTableName(context, listId), courseId, data, 3, 1);
        EventBus.getDefault().post(new RefreshEvent(1));
    }
}
