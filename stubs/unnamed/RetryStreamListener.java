// Stand-in for the listener of a retriable call (gRPC's ClientStreamListener): the messages and headers of the
// winning substream.
package unnamed;

public interface RetryStreamListener {
    void onMessages(MessageSource messages);

    void onHeaders(ActionHandler headers);
}
