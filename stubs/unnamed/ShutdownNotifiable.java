// Stand-in for the renamed client stream of the RPC library that a channel shutdown cancels.
package unnamed;

public interface ShutdownNotifiable {
    void cancel(OperationStatus status);
}
