package unnamed;

import android.view.View;

/** The "sign in to download" dialog: kind 0 is its "later" button, kind 1 its sign-in button; both close the dialog, whose dismiss listener goes on. */
public class SignInPromptClickListener implements View.OnClickListener {
    public final DialogController controller;
    public final byte kind;

    public SignInPromptClickListener(DialogController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        controller.dismissDialog();
    }
}
