// Stand-in for the RPC library's ClientStreamTracer: told when the stream closes with a status.
package unnamed;

public class ClientStreamTracer extends TransferListener {
    public void t(OperationStatus status) {
    }
}
