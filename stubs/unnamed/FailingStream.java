// Stand-in for the calls a shut-down gRPC channel hands out (renamed): kind 2 fails at once because the channel is
// shut down.
package unnamed;

public class FailingStream extends ClientStream {
    public final byte kind;
    public final OperationStatus status;

    public FailingStream(byte kind) {
        this.kind = kind;
        this.status = ChannelImpl.SHUTDOWN_STATUS;
    }
}
