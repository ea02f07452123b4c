package unnamed;

import android.view.View;

/** The "sign in to share" dialog: kind 0 is its cancel text, kind 1 its sign-in button; both close the dialog. */
public class ShareSignInClickListener implements View.OnClickListener {
    public final DialogController controller;
    public final byte kind;

    public ShareSignInClickListener(DialogController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        controller.dismissDialog();
    }
}
