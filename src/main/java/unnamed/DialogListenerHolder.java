package unnamed;

/** Holds the listener that a dialog tells about its buttons; kind tells the dialog. */
public final class DialogListenerHolder {
    public final byte kind;
    public Object listener;

    public DialogListenerHolder(byte kind, boolean unused) {
        this.kind = kind;
    }
}
