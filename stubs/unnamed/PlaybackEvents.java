// Stand-in for ExoPlayer's analytics listener events: the flags of the events in a batch and their event times.
package unnamed;

public class PlaybackEvents {
    public final KeyData flags;
    public final Object eventTimes;

    public PlaybackEvents(KeyData flags, Object eventTimes) {
        this.flags = flags;
        this.eventTimes = eventTimes;
    }
}
