package unnamed;

/**
 * Told once when a billing query or purchase fails, with the failure message (PurchaseManager2
 * notifyListeners, which 3 or 4). A listener that needs no message ignores it.
 */
public interface FailureListener {
    default void onResult(String message) {
    }
}
