// Stand-in for the internals of Material's BottomSheetDialog that the shrunk code reads (whether it may be cancelled,
// and whether a touch outside the sheet closes it), on AppCompat's dialog.
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

public class ModalDialog extends AppCompatDialog {
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;

    public ModalDialog(Context context) {
        super(context);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        if (cancel && !cancelable) {
            cancelable = true;
            super.setCancelable(true);
        }
        canceledOnTouchOutside = cancel;
    }

    public boolean shouldWindowCloseOnTouchOutside() {
        return canceledOnTouchOutside;
    }
}
