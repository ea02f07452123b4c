package unnamed;

/** Posted on the event bus when the hands-free settings change; kind 1: the levels filter changed. */
public final class LevelsChangedEvent {
    public final int kind;

    public LevelsChangedEvent(int kind) {
        this.kind = kind;
    }
}
