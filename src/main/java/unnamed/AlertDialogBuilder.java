package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The app's two-button message dialog: a title, a message (and an optional second line), a left
 * and a right button. The texts are set and the dialog is shown in one call (configure, setup,
 * showDialog, ...); the caller then attaches the handler of the right (confirm) button, which is
 * looked up when the button is pressed. Dismissing runs DismissHandler: the right button counts as
 * primary, the left button and cancelling as secondary.
 */
public final class AlertDialogBuilder {
    public final Context context;
    public AlertDialog dialog;
    public int dialogType = -1;
    public boolean cancelable = true;
    public boolean dismissed;
    public boolean callbacksDisabled;
    public AlertCallbacks callbacks;
    public AlertCallbacks runner;
    public ListenerHolder listenerHolder;
    public DialogListeners listeners;
    // the handler of the confirm button, however the caller named its setter
    public Object listener;
    public String title;
    public String message;
    public String detail;
    public String leftButton;
    public String rightButton;
    public int iconRes;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public final void configure(String title, String message, String leftButton, String rightButton, boolean cancelable) {
        setup(title, message, null, leftButton, rightButton, cancelable, -1);
    }

    public final void configure(String title, String message, String leftButton, String rightButton, boolean cancelable, int dialogType) {
        setup(title, message, null, leftButton, rightButton, cancelable, dialogType);
    }

    // With a second line (detail) under the message and an icon above the title.
    public final void configure(String title, String message, String detail, String leftButton, String rightButton, boolean cancelable, int iconRes) {
        this.iconRes = iconRes;
        setup(title, message, detail, leftButton, rightButton, cancelable, -1);
    }

    public final void setContent(String title, String message, String leftButton, String rightButton, boolean cancelable) {
        configure(title, message, leftButton, rightButton, cancelable);
    }

    public final void setOptions(String title, String message, String leftButton, String rightButton, boolean cancelable) {
        configure(title, message, leftButton, rightButton, cancelable);
    }

    public final void setup(String title, String message, String leftButton, String rightButton, boolean cancelable) {
        configure(title, message, leftButton, rightButton, cancelable);
    }

    public final void show(String title, String message, String leftButton, String rightButton, boolean cancelable) {
        configure(title, message, leftButton, rightButton, cancelable);
    }

    // The same dialog with an icon above its title.
    public final void show(int iconRes, String title, String message, String leftButton, String rightButton, boolean cancelable) {
        this.iconRes = iconRes;
        configure(title, message, leftButton, rightButton, cancelable);
    }

    public final void showConfirm(String title, String message, String leftButton, String rightButton, boolean cancelable) {
        configure(title, message, leftButton, rightButton, cancelable);
    }

    public final void showDialog(String title, String message, String leftButton, String rightButton, boolean cancelable) {
        configure(title, message, leftButton, rightButton, cancelable);
    }

    public final void setTexts(String title, String message, String detail, String leftButton, String rightButton, boolean cancelable, int dialogType) {
        setup(title, message, detail, leftButton, rightButton, cancelable, dialogType);
    }

    public final void setup(String title, String message, String detail, String leftButton, String rightButton, boolean cancelable, int dialogType) {
        this.title = title;
        this.message = message;
        this.detail = detail;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.cancelable = cancelable;
        this.dialogType = dialogType;
        show();
    }

    /** Builds the dialog from the texts set last and shows it, unless the activity is closing. */
    public final void show() {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing()))
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        if (iconRes != 0)
            builder.setIcon(iconRes);
        builder.setMessage(detail == null ? message : message + "\n\n" + detail);
        builder.setCancelable(cancelable);
        final DismissHandler secondary = new DismissHandler(this, false);
        if (leftButton != null)
            builder.setNegativeButton(leftButton, (d, which) -> dismissed = true);
        if (rightButton != null)
            builder.setPositiveButton(rightButton, (d, which) -> confirm());
        dialog = builder.create();
        dialog.setOnDismissListener(secondary);
        try {
            dialog.show();
        } catch (RuntimeException e) {
            // the window of the activity is gone
        }
    }

    public final void show(Object listener) {
        this.listener = listener;
        show();
    }

    /** The right button: the primary dismiss callbacks run instead of the secondary ones. */
    private void confirm() {
        dismissed = true;
        Object handler = listener;
        if (handler == null && listenerHolder != null)
            handler = listenerHolder.listener;
        if (handler == null && listeners != null)
            handler = listeners.onConfirm;
        if (handler instanceof Finishable)
            ((Finishable) handler).finish2();
        else if (handler instanceof PrimaryDismissAction)
            ((PrimaryDismissAction) handler).onVisible();
        else if (handler instanceof Runnable)
            ((Runnable) handler).run();
        if (dialog != null) {
            dialog.setOnDismissListener(new DismissHandler(this, true));
        }
    }

    public final void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null)
            dialog.setCancelable(cancelable);
    }

    public final void setCallback(Object listener) {
        this.listener = listener;
    }

    public final void setListener(Object listener) {
        this.listener = listener;
    }

    public final void setActionListener(Object listener) {
        this.listener = listener;
    }

    public final void setOnActionListener(Object listener) {
        this.listener = listener;
    }

    public final void setOnButtonListener(Object listener) {
        this.listener = listener;
    }

    public final void setPositiveListener(Object listener) {
        this.listener = listener;
    }
}
