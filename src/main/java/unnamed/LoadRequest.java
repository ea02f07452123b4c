package unnamed;

/**
 * Holds a status callback, a count and a GoogleApi. All fields are final.
 */
public final class LoadRequest {

    public final StatusCallback header;
    public final int count;
    public final GoogleApi callback;
    // A request that goes through even while its listener holds requests back (ExamListener.deliver).
    public boolean force;

    public LoadRequest(StatusCallback statusCallback, int count, GoogleApi googleApi) {
        this.header = statusCallback;
        this.count = count;
        this.callback = googleApi;
    }
}
