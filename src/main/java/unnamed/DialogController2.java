package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * The store's purchase dialog. type 1 is the dialog after a purchase on an offer screen; mode 1 is the
 * purchase-end state the store tab switches to, mode 2 the step shown after a subscribe. The dialog is
 * built again for currentItem after a configuration change.
 */
public final class DialogController2 {
    public final Context host;
    public Dialog dialog;
    public ResourceRequest currentItem;
    public int type;
    public int mode;
    public MultiActionHandler2 handler;
    public MultiActionHandler2 exitListener;

    public DialogController2(Context host) {
        this.host = host;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void show(int mode) {
        this.mode = mode;
        showDialog(currentItem);
    }

    public final void showDialog(ResourceRequest item) {
        this.currentItem = item;
        if (host == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(host);
        if (item != null) {
            builder.setTitle(item.title);
            builder.setMessage(item.subtitle);
        }
        builder.setPositiveButton(android.R.string.ok, null);
        dialog = builder.create();
        dialog.show();
    }
}
