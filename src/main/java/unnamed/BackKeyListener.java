package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final DialogController dialogController;

    public BackKeyListener(DialogController dialogController) {
        this.dialogController = dialogController;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Only the back key is handled; every other key passes through unhandled.
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        // Both down and up are consumed, but only the up closes, so one press closes
        // once.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            dialogController.close(false);
        }
        return true;
    }
}
