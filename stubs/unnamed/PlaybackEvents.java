// Stand-in for a renamed library class that TaggedCallback uses.
package unnamed;

public class PlaybackEvents {
    public PlaybackEvents(KeyData p0, Object p1) {
    }
}
