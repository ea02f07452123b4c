// Stand-in for gRPC's client stream tracer (renamed): the hooks that a call's stream tells of its life; the base
// does nothing on any of them, and a tracer overrides those it watches.
package unnamed;

public class EventListenerBase {
    public void onStart() {
    }

    public void onFinish() {
    }

    public void onRequest(HeaderMetadata headers) {
    }

    public void onRetry(int seqNo) {
    }

    public void onTransfer(int seqNo, long wireSize, long uncompressedSize) {
    }

    public void onResponse(HeaderMetadata trailers) {
    }

    public void onHeaders(long bytes) {
    }

    public void onBody(long bytes) {
    }

    public void onComplete() {
    }

    public void onError(int seqNo) {
    }

    public void onProgress(int seqNo, long wireSize, long uncompressedSize) {
    }

    public void onWrite(long bytes) {
    }

    public void onRead(long bytes) {
    }

    public void onCancel() {
    }

    public void onRedirect(String message) {
    }

    public void onHeader(String name, String value) {
    }

    public void onFinished(OperationStatus status) {
    }

    public void onEvent(Resolver transportAttributes, HeaderMetadata headers) {
    }
}
