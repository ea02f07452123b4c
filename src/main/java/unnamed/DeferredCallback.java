/*
 * Runnable that, when run, hands the stored payload and StatusResult to the owner's listener. The
 * listener is cast to ResultListener. Both kind branches make the same call.
 */
package unnamed;

public final class DeferredCallback implements Runnable {
    public final byte kind;
    public final SessionBuilder owner;
    public final Object payload;
    public final StatusResult callback;

    public DeferredCallback(SessionBuilder owner, Object payload, StatusResult callback, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        StatusResult callback = this.callback;
        Object payload = this.payload;
        SessionBuilder owner = this.owner;
        switch (kind) {
            case 0: {
                ((ResultListener) owner.listener).deliver(payload, callback);
                return;
            }
            default: {
                ((ResultListener) owner.listener).deliver(payload, callback);
            }
        }

    }
}
