// Stand-in for the internals of material's BottomSheetDialog that its window-insets listener reads (TaggedDelegate3): the sheet container and the edge-to-edge callback.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SheetDialog extends BottomSheetDialog {
    /** The callback that keeps the status bar readable while the sheet is under it. */
    public InsetsEdgeCallback edgeToEdgeCallback;

    public SheetDialog(Context context) {
        super(context);
    }

    /** The sheet's container in the dialog's layout; null before the content is set. */
    public FrameLayout getBottomSheet() {
        return findViewById(com.google.android.material.R.id.design_bottom_sheet);
    }

    // Closes the sheet (the animation and by-user flags of the library's own close make no difference here).
    public void dismissSheet(boolean animate, boolean byUser) {
        dismiss();
    }
}
