package unnamed;

/**
 * Told when an info dialog has closed.
 */
public interface InfoDialogListener {
    void onDismiss();
}
