// Stand-in for the media library's renamed Ogg packet assembler, which each Ogg stream reader holds.
package unnamed;

public class PacketBuffer {
}
