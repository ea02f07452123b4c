// Stand-in for the database client's stream observer: the stream listener it reports each message to, and the
// queue (timeArgs) that its callbacks are run on.
package unnamed;

public class StreamObserver {
    public final Object listener;
    public final Object timeArgs;

    public StreamObserver(Object listener, Object timeArgs) {
        this.listener = listener;
        this.timeArgs = timeArgs;
    }
}
