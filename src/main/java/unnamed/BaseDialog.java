package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.norvotix.languages.R;

/**
 * Base of the app's own dialogs: holds the Dialog (dialog) and its content view (dialogView),
 * builds it from a layout, shows it (plainly or sliding up) and closes it. pendingDialog is the
 * dialog being closed, so a late slide-in does not run on it.
 */
public class BaseDialog {
    public Dialog dialog;
    public Dialog pendingDialog;
    public View dialogView;
    public Object callbackHolder;
    public Object listenerHolder;
    public boolean enabled = true;
    // Set before the dialog is built: the dimmed background's colour (0 = the usual 75% dim) and whether back cancels it.
    public int backgroundColor;
    public boolean cancelable = true;

    /** Builds a new dialog on context with the layout as its content; the window is transparent so the layout draws its own card. */
    public final void createDialog(int layoutId, Context context, int flags) {
        dialog = new Dialog(context, R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContent(layoutId, context);
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Like createDialog, over a dimmed background. */
    public final void createDialogWithBackground(int layoutId, Context context, int flags) {
        createDialog(layoutId, context, flags);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(backgroundColor != 0 ? backgroundColor : R.color.dialog_background_transparent_75_color)));
        }
    }

    /** Puts the layout into the dialog made beforehand, or builds one when there is none. */
    public final void inflate(int layoutId, Context context, int flags) {
        if (dialog == null) {
            createDialog(layoutId, context, flags);
            return;
        }
        setContent(layoutId, context);
    }

    private void setContent(int layoutId, Context context) {
        dialogView = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.setContentView(dialogView);
    }

    public final void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            pendingDialog = null;
            try {
                dialog.show();
            } catch (RuntimeException e) {
                // The host window is gone (activity finishing): nothing to show on.
            }
        }
    }

    /** Shows the dialog and slides its content up from below. */
    public final void showAnimated() {
        showDialog();
        if (dialog != null && dialogView != null) {
            dialogView.setAlpha(0.0f);
            dialogView.post(new TaskRunnable4(this, dialog, dialogView, (byte) 9));
        }
    }

    public final void refreshView() {
        showDialog();
    }

    public final void present() {
        showDialog();
    }

    public final void display(boolean animated) {
        if (animated) {
            showAnimated();
        } else {
            showDialog();
        }
    }

    /** Closes the dialog; animated fades its content out first. */
    public final void close(boolean animated) {
        final Dialog current = dialog;
        if (current == null || !current.isShowing()) {
            return;
        }
        pendingDialog = current;
        if (animated && dialogView != null) {
            dialogView.animate().alpha(0.0f).setDuration(200L).withEndAction(new Runnable() {
                @Override
                public void run() {
                    dismissQuietly(current);
                }
            }).start();
        } else {
            dismissQuietly(current);
        }
    }

    private static void dismissQuietly(Dialog d) {
        try {
            d.dismiss();
        } catch (RuntimeException e) {
            // The window was already removed with its activity.
        }
    }

    public final void dismissDialog() {
        close(false);
    }

    /** true shows the dialog, false closes it. */
    public final void setVisible(boolean visible) {
        if (visible) {
            showDialog();
        } else {
            close(false);
        }
    }

    public final void setActive(boolean active) {
        setVisible(active);
    }

    public final void setShown(boolean shown) {
        setVisible(shown);
    }

    public final void setPending(boolean pending) {
        setVisible(pending);
    }

    public final void setOfferActive(boolean active) {
        setVisible(active);
    }
}
