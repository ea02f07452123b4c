// Stand-in for the session machinery's step counter (TaskDispatcher2 kind 10): the time counted since its owner's
// session state was last refreshed; after five minutes the state is marked for refresh.
package unnamed;

public final class PlaybackStatsTracker {
    public static final class Owner {
        public Object state;
    }

    public long elapsedMs;
    public final Owner owner = new Owner();
}
