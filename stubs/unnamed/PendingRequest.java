// Stand-in for a request waiting for its answer, with the callback that gets it (both cleared when done).
package unnamed;

public class PendingRequest {
    public Object request;
    public Object callback;
}
