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
        // 4 is the back key; every other key passes through unhandled.
        if (keyCode != 4) return false;
        // Both down and up are consumed, but only the up (action 1) closes, so one press closes
        // once.
        if (event.getAction() == 1) {
            dialogController.close(false);
        }
        return true;
    }
}
