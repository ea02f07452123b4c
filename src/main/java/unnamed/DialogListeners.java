package unnamed;

/**
 * The callbacks of one of the app's dialogs, made on first use: onConfirm runs on the confirm
 * button, onAction on the dialog's action, onDismiss when it closes. kind names the dialog.
 */
public final class DialogListeners {
    public final byte kind;
    public final boolean cancelable;
    public Object onConfirm;
    public Object onAction;
    public Object onDismiss;

    public DialogListeners(byte kind, boolean cancelable) {
        this.kind = kind;
        this.cancelable = cancelable;
    }
}
