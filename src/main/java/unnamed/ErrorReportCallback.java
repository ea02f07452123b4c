package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Told when the payment error report reached the server. A delivered report stores its time under
 * "last_error_report", which PurchaseManager2.reportPaymentError reads to report at most once a
 * day; a failed report stores nothing, so the next error is reported again.
 */
public final class ErrorReportCallback implements OnCompleteListener {
    public final PurchaseManager2 manager;
    public final byte kind;

    public ErrorReportCallback(PurchaseManager2 manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (!task.isSuccessful()) {
            return;
        }
        Context context = (Context) manager.contextRef.get();
        SharedPreferences preferences = AppPreferences.getPreferences(context);
        if (preferences != null) {
            preferences.edit().putLong("last_error_report", AppUtils.currentTimeMillis()).apply();
        }
    }
}
