// Stand-in for the event store's wall clock (Google datatransport's Clock): the time now, in milliseconds.
package unnamed;

public final class WallClock {
    public long getTime() {
        return System.currentTimeMillis();
    }
}
