package unnamed;

/**
 * Holds the callback that a screen, dialog or task tells later. Owners create it lazily
 * (`if (holder == null) holder = new CallbackHolder(kind)`) and then only replace what it holds:
 * the callback or listener to tell, a press's click and release handlers (kind 14, set by
 * PressFeedbackListener and read on release), or a target. Readers cast what they take out.
 * Kind 23: a purchase started by OfferHandler, whose task callback (target) is told the result.
 */
public class CallbackHolder {
    public final byte kind;
    public Object owner;
    public Object target;
    public Object callback;
    public Object listener;
    public Object clickHandler;
    public Object releaseHandler;

    public CallbackHolder(byte kind) {
        this.kind = kind;
    }

    public CallbackHolder(byte kind, boolean unused) {
        this.kind = kind;
    }

    public CallbackHolder(Object owner, Object target, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }
}
