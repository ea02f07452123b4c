// Stand-in for a message read from a call's stream (gRPC's inbound message producer).
package unnamed;

public class InboundMessage {
}
