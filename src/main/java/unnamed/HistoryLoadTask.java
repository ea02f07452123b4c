package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * Loads one page of the user's purchase history through the cloud function; the page from token
 * id on goes to TaskResultHandler kind 3 (stored, then handed to the listener in helper.target),
 * a failure to FailureDispatcher2 kind 4. summary: the profile's short list rather than the
 * history screen's pages.
 */
public final class HistoryLoadTask {
    public final TutorialHelper helper;
    public final long id;
    public final Context context;
    public final boolean summary;

    public HistoryLoadTask(TutorialHelper helper, long id, Context context, boolean summary) {
        this.helper = helper;
        this.id = id;
        this.context = context;
        this.summary = summary;
    }

    public final void start() {
        HashMap params = new HashMap();
        params.put("nextToken", id);
        params.put("summary", summary);
        params.put("package", context.getPackageName());
        CloudFunctions.getInstance().getCallable("purchaseHistory").call(params)
                .addOnSuccessListener(new TaskResultHandler(this, (byte) 3))
                .addOnFailureListener(new FailureDispatcher2(this, (byte) 4));
    }
}
