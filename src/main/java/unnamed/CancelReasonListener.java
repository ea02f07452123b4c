package unnamed;

/** What the games' dispatchers answer as a CancelReasonListener. */
public interface CancelReasonListener {
    void reportReason();
}
