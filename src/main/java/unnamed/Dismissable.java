package unnamed;

/**
 * Marks the app's many-purpose handler classes that also serve as a dialog's or a row's
 * dismiss handler. Nothing calls through this type; each class wires its own method.
 */
public interface Dismissable {
}
