// Stand-in for gRPC's Subchannel as a pick result names it (renamed); the subchannels themselves are GroupedResultBase.
package unnamed;

public abstract class ChannelHandle {
}
