package unnamed;

/**
 * Posted on the app's event bus when the user opens the app's social page to like it (source 1: the menu's like
 * action), before the page opens.
 */
public final class LikeEvent {
    public final int source;

    public LikeEvent(int source) {
        this.source = source;
    }
}
