package unnamed;

import android.view.View;

/** The rate-the-app dialog's "not now" button: closes the dialog. */
public class RateDialogActionHandler implements ClickHandler {
    public final DialogController controller;
    public final byte kind;

    public RateDialogActionHandler(DialogController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        controller.dismissDialog();
    }
}
