// Stand-in for gRPC's ClientCall (renamed): the base of the calls a channel hands out.
package unnamed;

public class ClientStream {
}
