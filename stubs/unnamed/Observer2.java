// Stand-in for gRPC's client stream listener: the response headers, the end of the call with its
// status and trailers, and the moment the stream is ready for more messages.
package unnamed;

public interface Observer2 {
    void onHeaders(Metadata headers);

    void onClose(OperationStatus status, FailureKind failure, Metadata trailers);

    void onReady();
}
