package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Cancel listener of a dialog shown over an activity. Kind 1 is the tutorial's end dialog: cancelling it
 * ends the tutorial screen as its OK button does.
 */
public class DialogCancelHandler implements DialogInterface.OnCancelListener {
    public final Activity activity;
    public final byte kind;

    public DialogCancelHandler(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (kind == 1 && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
