package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/** The "new game" popup after a game; its callback holder's callback runs when it is closed. */
public final class PopupDialog {
    public CallbackHolder callbackHolder;
    public AlertDialog dialog;

    public final void show(Context context) {
        if (context == null) return;
        dialog = new AlertDialog.Builder(context)
                .setMessage(com.norvotix.languages.R.string.search_new_game)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.setOnDismissListener(d -> {
            if (callbackHolder != null && callbackHolder.callback instanceof Runnable) ((Runnable) callbackHolder.callback).run();
        });
        dialog.show();
    }
}
