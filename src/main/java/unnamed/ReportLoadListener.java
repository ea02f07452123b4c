package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One report's request (MultiActionHandler.fetchRemoteReport), once the user's sign-in token is there: the GET of the
 * report goes to the report server; its answer is kept on the device where loadReportDetail reads it and handed to
 * the request's listener. Without a token, or when the request or its answer fails, the listener is told status 1.
 */
public class ReportLoadListener implements OnCompleteListener, ErrorListener {
    public final MultiActionHandler owner;
    public final int reportId;
    public final WeakReference contextRef;
    public final Context context;
    public final int courseId;

    public ReportLoadListener(MultiActionHandler owner, int reportId, WeakReference contextRef, Context context, int courseId) {
        this.owner = owner;
        this.reportId = reportId;
        this.contextRef = contextRef;
        this.context = context;
        this.courseId = courseId;
    }

    @Override
    public void onComplete(Task task) {
        if (!task.isSuccessful()) {
            onError(null);
            return;
        }
        if (contextRef.get() != null) {
            HttpRequest request = new MistakeReportRequest("https://api-report-mistake-server.example/" + reportId, this, this, task, (byte) 2);
            request.retryPolicy = new RequestRetryPolicy(0);
            RequestQueues.createRequestQueue((Context) contextRef.get()).add(request);
        }
    }

    // The server's answer: the report and its status history.
    public void onResponse(String text) {
        try {
            JSONObject detail = new JSONObject(text);
            context.getSharedPreferences("languages_reports", 0).edit().putString(TypingConstants.buildKey(courseId, "report_detail_id_", AppPreferences.getCurrentUserId(context), "_", "_").append(reportId).toString(), text).apply();
            SqliteSchemaHelper holder = (SqliteSchemaHelper) owner.target;
            if (holder != null && holder.secondary != null) {
                ((ResponseListener) holder.secondary).onResult(detail);
            }
        } catch (JSONException e) {
            onError(null);
        }
    }

    @Override
    public void onError(ResultException error) {
        SqliteSchemaHelper holder = (SqliteSchemaHelper) owner.target;
        if (holder != null && holder.secondary != null) {
            ((ResponseListener) holder.secondary).onStatus(1);
        }
    }
}
