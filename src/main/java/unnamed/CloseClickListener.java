package unnamed;

import android.view.View;

/**
 * Closes the hints purchase dialog: kind 0 a tap on the dim background (at once), kind 3 the close
 * button (fading out). The dialog is then marked closed.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final HintsBuyDialog dialog;
    public final byte kind;

    public CloseClickListener(HintsBuyDialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.close(kind == 3);
        dialog.onDialogClosed();
    }
}
