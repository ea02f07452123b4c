// Stand-in for gRPC's subchannel (renamed): the connection (internal subchannel) that its shutdown hands over to.
package unnamed;

public class SubchannelWrapper {
    public ConnectionManager connection;
}
