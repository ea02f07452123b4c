package unnamed;

/**
 * The "rate us" dialog that the more menu opens (dialog_rate_image_one): its cancel and ok buttons
 * are RateDialogButtonHandler kinds 0 and 1.
 */
public class RateImageDialog extends BaseDialog {
    public void show() {
        showDialog();
    }
}
