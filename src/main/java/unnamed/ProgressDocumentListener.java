/*
 * Takes the fetched progress document of one favourites list and passes its answer states to
 * FavoritesSyncTask's static applyRemoteAnswers, using the context the task holds. Only a listener
 * built with last set posts RefreshEvent(1) on the default EventBus, so the screens reload once
 * after the final page.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * A list's progress document has loaded: the answer states it keeps under "p" go into the list's
 * table (FavoritesSyncTask.applyRemoteAnswers). After the last page the favourites screens reload.
 */
public final class ProgressDocumentListener implements OnSuccessListener {
    public final FavoritesSyncTask task;
    public final Map data;
    public final int courseId;
    public final String tableName;
    public final int page;
    public final int pageCount;
    public final boolean last;

    public ProgressDocumentListener(FavoritesSyncTask task, Map data, int courseId, String tableName, int page, int pageCount, boolean last) {
        this.task = task;
        this.data = data;
        this.courseId = courseId;
        this.tableName = tableName;
        this.page = page;
        this.pageCount = pageCount;
        this.last = last;
    }

    @Override
    public void onSuccess(Object result) {
        DocumentSnapshot2 document = (DocumentSnapshot2) result;
        Context context = (Context) task.contextRef.get();
        // Skips the merge when the context is gone, the result is null or the document does not
        // exist; the refresh below still runs for the last page.
        if (context != null && document != null && document.exists()) {
            // The "p" entry is cast to a map, and a document without that entry passes null on.
            FavoritesSyncTask.applyRemoteAnswers(context, courseId, tableName, (Map) document.getData().get("p"));
        }
        if (last) {
            EventBus.getDefault().post(new RefreshEvent(1));
        }
    }
}
