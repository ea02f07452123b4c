package unnamed;

/** A slot that a screen fills with itself (target) or with a listener to receive later events. */
public final class ListenerSlot {
    public final byte kind;
    public Object target;
    public Object listener;

    public ListenerSlot(byte kind) {
        this.kind = kind;
    }
}
