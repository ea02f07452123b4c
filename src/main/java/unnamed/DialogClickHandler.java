package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Button click of a dialog built by a DialogBuilder over an activity. Kind 5 is the OK button of the
 * tutorial's end dialog: it closes the dialog and ends the tutorial screen.
 */
public class DialogClickHandler implements View.OnClickListener {
    public final DialogBuilder dialogBuilder;
    public final Activity activity;
    public final byte kind;

    public DialogClickHandler(DialogBuilder dialogBuilder, Activity activity, byte kind) {
        this.dialogBuilder = dialogBuilder;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialogBuilder.close(true);
        if (kind == 5 && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
