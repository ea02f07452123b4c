// Stand-in for gRPC's DelayedClientTransport (renamed): the transport that holds a channel's calls until a picker
// can place them; it keeps the latest picker, and shutdownNow ends it with the status.
package unnamed;

public class DelayedTransport {
    public RequestFactory picker;
    public OperationStatus shutdownStatus;

    public synchronized void updatePicker(RequestFactory picker) {
        this.picker = picker;
    }

    public synchronized void shutdownNow(OperationStatus status) {
        if (shutdownStatus == null) {
            shutdownStatus = status;
        }
    }
}
