// Stand-in for a call's message reader (gRPC's deframer listener side): hands each message to its handler until one
// fails; the failure status is kept and the listener told.
package unnamed;

public class MessageReader {
    public interface Handler {
        void onMessage(InboundMessage message);
    }

    public interface FailureListener {
        void onFailure(String message, Throwable cause);
    }

    public OperationStatus status;
    public Handler handler;
    public FailureListener listener;
}
