/*
 * Wraps one android Dialog in the dialog field. setContent, also reached through configure and
 * showDialog, builds an AlertDialog and shows it. build only puts a layout into a plain Dialog and
 * leaves showing it to show. show, close and onConfirm act on whichever dialog was made last.
 * Callbacks are set first and read only when a button fires or the dialog is dismissed.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * The app's two-button message dialog (title, message, cancel and ok), or, through build, a
 * dialog around one of the app's dialog layouts. The ok button runs the confirm action, then the
 * listener, then the holder's listener.
 */
public class DialogBuilder {
    public Context context;
    public Dialog dialog;
    public boolean closedByAction;
    public InterceptorHook hooks;
    public DialogListenerHolder listenerHolder;
    public Runnable confirmAction;
    public Object listener;
    public Object dismissListener;

    public DialogBuilder() {
    }

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public void setOnConfirm(Runnable action) {
        this.confirmAction = action;
    }

    public void setListener(Object listener) {
        this.listener = listener;
    }

    public void setOnDismissListener(Object listener) {
        this.dismissListener = listener;
    }

    public void setContent(String title, String message, String cancel, String ok, boolean cancelable) {
        // With no context nothing is built or shown, and dialog keeps what it held before.
        if (context == null) return;
        AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable);
        // A null label leaves that button out. Cancel closes without setting closedByAction; ok
        // goes through onConfirm with a null view.
        if (cancel != null) b.setNegativeButton(cancel, (d, w) -> close(false));
        if (ok != null) b.setPositiveButton(ok, (d, w) -> onConfirm(null));
        dialog = b.create();
        // Runs on every dismissal, including the one from onConfirm, and only when the stored
        // object is a Runnable.
        dialog.setOnDismissListener(d -> {
            if (dismissListener instanceof Runnable) ((Runnable) dismissListener).run();
        });
        show();
    }

    public void configure(String title, String message, String cancel, String ok, boolean cancelable) {
        setContent(title, message, cancel, ok, cancelable);
    }

    public void showDialog(String title, String message, String cancel, String ok, boolean cancelable) {
        setContent(title, message, cancel, ok, cancelable);
    }

    // A dialog showing the given layout.
    public void build(int layoutId, Context host, int theme) {
        context = host;
        dialog = theme == 0 ? new Dialog(host) : new Dialog(host, theme);
        View content = LayoutInflater.from(host).inflate(layoutId, null);
        dialog.setContentView(content);
    }

    public void onConfirm(View view) {
        // The dialog is closed before the callbacks run: confirm action, then listener as
        // Runnable, then as OnOptionClickListener, then the holder's listener. A listener of both
        // types gets both calls.
        closedByAction = true;
        close(false);
        if (confirmAction != null) confirmAction.run();
        if (listener instanceof Runnable) ((Runnable) listener).run();
        if (listener instanceof OnOptionClickListener) ((OnOptionClickListener) listener).onOptionClick(view);
        if (listenerHolder != null && listenerHolder.listener instanceof OnOptionClickListener) {
            ((OnOptionClickListener) listenerHolder.listener).onOptionClick(view);
        }
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) dialog.show();
    }

    public void close(boolean animate) {
        // Only a showing dialog is dismissed, so a repeated close does nothing.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
