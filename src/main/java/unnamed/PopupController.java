package unnamed;

/**
 * The hot offer dialog's popup controller, kept in the dialog's listener holder: runnable is the task that
 * delivers the dialog's pending product request (a CardRunnable whose payload is the PendingRequest).
 */
public final class PopupController {
    public Runnable runnable;
}
