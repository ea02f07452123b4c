package unnamed;

// Posted on the event bus to ask the main screen for an action (type) with its value, e.g. 13 to
// open a review game of the given kind.
public final class EventMessage2 {
    public final int type;
    public final int value;

    public EventMessage2(int type, int value) {
        this.type = type;
        this.value = value;
    }
}
