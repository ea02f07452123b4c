/*
 * Runnable acting on a PurchaseFlow by mode. Mode 0 sets marked and mode 1 calls update. Any other
 * value reports a failure to the purchase listener unless the flow is closed.
 */
package unnamed;

public final class ModeTask implements Runnable {

    public final byte mode;

    public final PurchaseFlow target;

    public ModeTask(PurchaseFlow target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                this.target.marked = true;
                break;
            }
            case 1: {
                this.target.update();
                break;
            }
            default: {
                if (!this.target.closed) {
                    PurchaseListener listener = this.target.purchaseListener;
                    // Forces a NullPointerException here if no purchase listener is set.
                    listener.getClass();
                    listener.onPurchaseFailed(this.target);
                }
            }
        }
    }
}
