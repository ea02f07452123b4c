package unnamed;

/**
 * Posted on the app's event bus by a learning card's long press (action 1), before the card shows how long ago its
 * word or phoneme was practised.
 */
public final class PlaybackEvent {
    public final int action;

    public PlaybackEvent(int action) {
        this.action = action;
    }
}
