// Stand-in for gRPC's message producer: what a stream hands its listener when messages are ready.
package unnamed;

public final class PoPacket {
}
