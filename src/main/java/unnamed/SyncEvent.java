package unnamed;

/**
 * Posted on the event bus when a sync step ends: 1 the cloud data was migrated (the app restarts), 2 a
 * favourites sound download finished.
 */
public final class SyncEvent {
    public final int state;

    public SyncEvent(int state) {
        this.state = state;
    }
}
