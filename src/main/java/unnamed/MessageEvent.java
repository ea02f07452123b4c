package unnamed;

/**
 * The event bus message that asks the game screen on top to go back (its close button or a
 * hint's exit); value tells where it came from.
 */
public final class MessageEvent {
    public final int value;

    public MessageEvent() {
        this(0);
    }

    public MessageEvent(int value) {
        this.value = value;
    }
}
