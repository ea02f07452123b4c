package unnamed;

/**
 * A dialog's primary action (onAction, run when its main button is chosen) and, for the merged callbacks that
 * take a value, the action run with it (invoke). Implementers override the one they serve.
 */
public interface ActionCallback {
    default void onAction() {
    }

    // Run with a value; the callbacks here answer nothing (Void).
    default Object invoke(Object value) {
        onAction();
        return null;
    }
}
