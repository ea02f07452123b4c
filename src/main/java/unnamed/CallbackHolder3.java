package unnamed;

/**
 * Holds the callback that a task tells when it is done (kind 9: a favourites sync tells its target
 * TaskCallback2); kind 15 belongs to the guest menu's request of its owner.
 */
public final class CallbackHolder3 {
    public final byte kind;
    public final Object owner;
    public Object target;

    public CallbackHolder3(byte kind) {
        this.kind = kind;
        this.owner = null;
    }

    public CallbackHolder3(Object owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
