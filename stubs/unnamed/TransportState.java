// Stand-in for the HTTP/2 transport as its outbound flow controller sees it: the flow state of each active stream.
package unnamed;

public interface TransportState {
    OutboundFlowController[] getStreams();
}
