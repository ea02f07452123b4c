// Stand-in for a renamed library class that the code names Packet.
package unnamed;

public class Packet {
}
