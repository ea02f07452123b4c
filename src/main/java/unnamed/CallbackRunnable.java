/*
 * Wraps a target and a string payload so the payload reaches the target when the Runnable runs;
 * every kind value, zero or not, ends in target.handle(payload).
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final byte kind;
    public final CallbackTarget target;
    public final String payload;

    public CallbackRunnable(CallbackTarget target, String payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                target.handle(payload);
                break;
            default:
                target.handle(payload);
        }
    }
}
