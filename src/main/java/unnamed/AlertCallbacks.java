package unnamed;

/**
 * The callbacks of an AlertDialogBuilder (kind 5): the right button's action (primary), the left
 * button's (secondary) and the dismiss listener (tertiary); as its runner, the handle to cancel
 * and the task to finish when the dialog goes.
 */
public final class AlertCallbacks {
    public final byte kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object cancelable;
    public Object finishable;

    public AlertCallbacks(byte kind, boolean unused) {
        this.kind = kind;
    }
}
