package unnamed;

/** Holds the listener that an adapter tells when one of its rows is clicked; kind tells the use. */
public final class ClickListenerHolder {
    public final byte kind;
    public Object listener;

    public ClickListenerHolder(byte kind) {
        this.kind = kind;
    }
}
