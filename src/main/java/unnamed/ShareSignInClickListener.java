package unnamed;

import android.view.View;

import com.norvotix.activities.MainActivity;

/**
 * The "sign in to share" dialog: kind 0 is its cancel text, kind 1 its sign-in button. Both close the dialog; sign-in
 * then opens the You tab's sign-in page (action 17), as the You tab's "I already have an account" does.
 */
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
        if (kind == 1) {
            ((MainActivity) controller.host).selectYouTab(false);
        }
    }
}
