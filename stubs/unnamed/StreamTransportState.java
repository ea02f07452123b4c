// Stand-in for the transport state of a stream in the remote-call library: bytes queued for
// sending, the threshold below which the stream is ready for more, and the ready notice.
package unnamed;

public abstract class StreamTransportState {
    /** Bytes a stream may queue before it stops being ready. */
    public static final int DEFAULT_ONREADY_THRESHOLD = 32 * 1024;

    public final Object lock = new Object();
    /** Set once the transport has allocated the stream. */
    public boolean allocated;
    /** Bytes queued and not yet sent. */
    public int available;
    public int threshold = DEFAULT_ONREADY_THRESHOLD;

    /** Tells the stream's listener that it may send more. */
    public abstract void notifyReady();
}
