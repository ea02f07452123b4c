// Stand-in for the realtime database's completion listener (renamed): called once a write is acknowledged,
// with a null status on success or a status string and message on failure.
package unnamed;

public interface ValueUpdateCallback {
    /** Receives the write's result; implementors that only listen for other events ignore it. */
    default void applyUpdate(String status, String message) {
    }

    default void onResult(String status, String message) {
        applyUpdate(status, message);
    }
}
