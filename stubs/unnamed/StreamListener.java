// Stand-in for the RPC library's client stream listener: the response headers, messages, and the
// call's closing status.
package unnamed;

public interface StreamListener {
    void report(MetadataHeaders headers);

    void flush(MessageSource source);

    void onStatusChanged(OperationStatus status, ProgressState progress, MetadataHeaders headers);

    void cancel();

    // A message the stream received (onMessage) or a failure it reported (onFailure); listeners that do not take
    // them ignore them.
    default void onMessage(StreamMessage message) {
    }

    default void onFailure(StreamMessage message) {
    }
}
