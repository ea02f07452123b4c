package unnamed;

/**
 * The handle of the dialog that the main screen shows now (PromoDialogManager.activeCallback).
 * A dialog lays itself out again after a configuration change, and a handle without a cancel
 * action of its own has nothing to cancel.
 */
public interface DialogCallback {
    default void refreshLayout() {
    }

    default void cancel() {
    }
}
