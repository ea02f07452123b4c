/*
 * Continues a mistake-report page fetch after an earlier task finishes. On success it builds a
 * request for the given page, course and native ids and queues it if the context is still alive;
 * on failure it asks the owner's page callback to select page 1.
 */
package unnamed;

import android.content.Context;

import com.norvotix.languages.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;

public final class MistakeReportListener implements OnCompleteListener {
    public final MultiActionHandler owner;
    public final int page;
    public final int courseId;

    public final int nativeId;
    public final WeakReference contextRef;
    public final Context context;

    public MistakeReportListener(MultiActionHandler multiActionHandler, int p, int i2, int i3, WeakReference weakReference, Context context) {
        this.owner = multiActionHandler;
        page = p;
        courseId = i2;
        nativeId = i3;
        contextRef = weakReference;
        this.context = context;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            // The query asks for 10 items per page in descending order; page, courseId and
            // nativeId are inserted as given, e.g. page 2 yields "page=2" in the query.
            HttpRequest postRequest = new MistakeReportRequest("https://api-report-mistake-server.example/?size=10&page="+page+"&order=desc&course_id="+courseId+"&native_id="+nativeId, new ViewActionHandler2(this, (byte) 7), new ActionHandler4(this, (byte) 6), task, (byte) 1);
            if (contextRef.get() != null) {
                // A new request queue is created from the weakly held context for each send; if
                // that context is gone, the request is dropped.
                RequestQueue requestQueue = RequestQueues.createRequestQueue((Context) contextRef.get());
                postRequest.retryPolicy = new RequestRetryPolicy(0);
                requestQueue.add(postRequest);
                return;
            }
            return;
        }
        // On failure the callback is reached through owner.target and its primary field; if either
        // is null, nothing happens.
        SqliteSchemaHelper sqliteSchemaHelper = (SqliteSchemaHelper) owner.target;
        if (sqliteSchemaHelper != null) {
            JsonCallback jsonCallback = (JsonCallback) sqliteSchemaHelper.primary;
            if (jsonCallback != null) {
                context.getString(R.string.promo_code_result_unexpected_error_code);
                jsonCallback.onPageSelected(1);
            }
        }
    }
}
