package unnamed;

/**
 * Marks the app's many-purpose handler classes that also serve as a dialog's or a row's
 * dismiss handler; as the active dialog's handle they are DialogCallbacks.
 */
public interface Dismissable extends DialogCallback {
}
