package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Key listener of a dialog's text field: the back key closes the dialog (animated) instead of only
 * hiding the keyboard.
 */
public class DialogKeyListener implements View.OnKeyListener {
    public final DialogController controller;

    public DialogKeyListener(DialogController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            controller.dismiss(true);
            return true;
        }
        return false;
    }
}
