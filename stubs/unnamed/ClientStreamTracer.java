// Stand-in for the renamed client stream tracer of the RPC library: told when the stream closes with a status.
package unnamed;

public class ClientStreamTracer extends TransferListener {
    public void t(OperationStatus status) {
    }
}
