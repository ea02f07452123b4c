package unnamed;

/** Holds the callback told when the sign-in's progress sync is over. */
public final class SyncCallbackHolder {
    public final byte kind;
    public Object callback;

    public SyncCallbackHolder(byte kind) {
        this.kind = kind;
    }
}
