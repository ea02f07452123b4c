// Stand-in for the Firestore channel's bidirectional stream call listener (a gRPC ClientCall.Listener, renamed): it
// belongs to the channel's call builder, reports to the stream's observer, and reads the call from the shared array.
package unnamed;

public class StreamStartListener {
    public final CallBuilder callBuilder;
    public final StreamObserver observer;
    public final RemoteCall[] call;

    public StreamStartListener(CallBuilder callBuilder, StreamObserver observer, RemoteCall[] call) {
        this.callBuilder = callBuilder;
        this.observer = observer;
        this.call = call;
    }
}
