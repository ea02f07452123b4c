package unnamed;

import java.util.ArrayList;

/**
 * Told when a billing query succeeds: setItems gets the products found, onResult the success
 * message. Several merged classes implement it for other callbacks, so both are defaults: a class
 * that does not take the items refuses them, and one that takes no message ignores it.
 */
public interface SuccessListener {
    default void setItems(ArrayList items) {
        throw new UnsupportedOperationException("setItems is not handled by " + getClass().getName());
    }

    default void onResult(String message) {
    }
}
