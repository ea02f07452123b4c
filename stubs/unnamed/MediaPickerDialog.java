// Stand-in for the support chat's attachment menu dialog (document, gallery, camera), a bottom sheet.
package unnamed;

import android.content.Context;

public class MediaPickerDialog extends SheetDialog {
    public MediaPickerDialog(Context context) {
        super(context);
    }
}
