package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A message with two buttons. The first button runs the listener's onAction, the second its
 * onError; a modal dialog can't be dismissed with back or a touch outside.
 */
public final class ConfirmDialog {
    public final Context context;
    public AlertDialog dialog;
    public DialogActionListener listener;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public void show(String title, String message, String firstButton, String secondButton, boolean modal) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(firstButton, (d, which) -> {
                    if (listener != null) listener.onAction();
                })
                .setNegativeButton(secondButton, (d, which) -> {
                    if (listener != null) listener.onError();
                })
                .setCancelable(!modal)
                .create();
        dialog.show();
    }

    public void setTexts(String title, String message, String firstButton, String secondButton, boolean modal) {
        show(title, message, firstButton, secondButton, modal);
    }

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }
}
