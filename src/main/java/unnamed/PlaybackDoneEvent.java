package unnamed;

/** Posted on the event bus when a game's prompt sound has finished playing; the listen-and-choose screen then reveals its options. */
public final class PlaybackDoneEvent {
}
