package unnamed;

/**
 * A dialog whose action runs only on a long press of its button (CallbackAdapter2 kind 3), so that a
 * stray tap does not start it: the dialog closes, then the action runs.
 */
public class HoldActionDialog extends BaseDialog {
    public Runnable action;

    public final void handleLongPress() {
        close(false);
        if (action != null) {
            action.run();
        }
    }
}
