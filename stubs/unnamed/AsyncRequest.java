// Stand-in for a media player's asynchronous load request: its task, the callback told when its frame is dropped,
// the event it carries and its owner.
package unnamed;

public class AsyncRequest {
    public TaggedDispatcher2 callback;
    public DataEvent token;
    public Object owner;
    public boolean cancelled;

    public boolean cancel(boolean mayInterrupt) {
        boolean wasCancelled = cancelled;
        cancelled = true;
        return !wasCancelled;
    }
}
