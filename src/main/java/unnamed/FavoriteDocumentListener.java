package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import org.greenrobot.eventbus.EventBus;

/**
 * The shared document (app/c_v1/f/<documentId>) of one of the user's favourite lists has loaded:
 * its groups, words and phrases go into the list's table (FavoritesSyncTask.applyRemoteGroups,
 * with the list's type and order from the user's list document). After the last list of the
 * batch the favourites screens are told to reload.
 */
public final class FavoriteDocumentListener implements OnSuccessListener {
    public final FavoritesSyncTask task;
    public final String documentId;
    public final int languageId;
    public final int type;
    public final int order;
    public final int courseId;
    public final boolean last;
    public final String tableName;

    public FavoriteDocumentListener(FavoritesSyncTask task, String documentId, int languageId, int type, int order, int courseId, boolean last, String tableName) {
        this.task = task;
        this.documentId = documentId;
        this.languageId = languageId;
        this.type = type;
        this.order = order;
        this.courseId = courseId;
        this.last = last;
        this.tableName = tableName;
    }

    @Override
    public void onSuccess(Object result) {
        DocumentSnapshot2 document = (DocumentSnapshot2) result;
        if (document != null && document.exists()) {
            task.applyRemoteGroups(tableName, languageId, document.getData(), type, order);
        }
        if (last) {
            EventBus.getDefault().post(new RefreshEvent(1));
        }
    }
}
