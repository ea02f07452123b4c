package unnamed;

import android.view.View;

/**
 * The closing buttons of DialogController's dialogs: kind 15 the bonus game's skip button, kind 23
 * the completed challenge's "later" button, kind 28 the referral reward's OK button. Each closes
 * its dialog with the closing animation.
 */
public class DialogButtonHandler implements ClickHandler, OnOptionClickListener {
    public final DialogController controller;
    public final byte kind;

    public DialogButtonHandler(DialogController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        controller.dismiss(true);
    }

    @Override
    public boolean onOptionClick(View view) {
        onClick(view);
        return false;
    }
}
