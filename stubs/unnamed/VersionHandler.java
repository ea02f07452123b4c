// Stand-in for the renamed handler that ProtocolVersion keeps for each format byte (4 and 5); nothing calls it yet.
package unnamed;

public class VersionHandler {
    public final byte format;

    public VersionHandler(byte format) {
        this.format = format;
    }
}
