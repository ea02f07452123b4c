// Stand-in for a renamed library class that TaggedCallback uses.
package unnamed;

public class PendingFormat {
    public PendingFormat(byte p0, TrackFormat p1, String p2, boolean p3) {
    }
}
