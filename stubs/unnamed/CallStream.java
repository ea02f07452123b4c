// Stand-in for gRPC's ClientStream as a transport hands it out (renamed): this build opens no connection, so a stream
// carries the status it failed with.
package unnamed;

public class CallStream {
    public OperationStatus failure;
}
