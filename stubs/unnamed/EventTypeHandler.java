// Stand-in for the numbered value of an annotation (EventType2): its tag, as the renamed registrars build it.
package unnamed;

public final class EventTypeHandler implements EventType2 {
    public final int tag;

    public EventTypeHandler(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public String toString() {
        return "EventTypeHandler(tag=" + tag + ")";
    }
}
