/*
 * Routes a click on one of the media picker's options to the matching host callback, then
 * dismisses the dialog. Kind 0 takes a photo, kind 1 selects media, and any other kind selects a
 * document.
 */
package unnamed;

import android.view.View;

public final class PickerOptionClickListener implements View.OnClickListener {
    public final byte kind;
    public final AttachmentMenuListener host;
    public final MediaPickerDialog dialog;

    public PickerOptionClickListener(final AttachmentMenuListener host, final MediaPickerDialog dialog, final byte kind) {
        this.kind = kind;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // The host callback always runs before the dialog is dismissed.
        switch (this.kind) {
            default: {
                this.host.onSelectDocumentClicked();
                this.dialog.dismiss();
                return;
            }
            case 1: {
                this.host.onSelectMediaClicked();
                this.dialog.dismiss();
                return;
            }
            case 0: {
                this.host.onTakePhotoClicked();
                this.dialog.dismiss();
                return;
            }
        }
    }
}
