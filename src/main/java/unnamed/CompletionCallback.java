package unnamed;

/**
 * Minimal completion callback — notifies when an operation finishes.
 */
public interface CompletionCallback {

    /**
     * Called when the operation finishes; it carries no result or error.
     */
    void onComplete();
}
