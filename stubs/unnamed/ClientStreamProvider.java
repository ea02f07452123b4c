// Stand-in for gRPC's ClientStreamProvider, what a call opens its stream through; no member is called.
package unnamed;

public class ClientStreamProvider {
}
