/*
 * A Runnable with two jobs on a ResetOwner. Mode 0 clears resetCallback, zeroes the tracker count
 * and refreshes. Any other mode clears retryCallback and refreshes only if the tracker still has
 * pending work.
 */
package unnamed;

public final class ResetRunnable implements Runnable {
    public final byte mode;
    public final ResetOwner owner;

    public ResetRunnable(ResetOwner resetOwner, byte b) {
        this.mode = b;
        this.owner = resetOwner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.resetCallback = null;
                this.owner.tracker.count = 0;
                this.owner.refresh();
                return;
            default:
                this.owner.retryCallback = null;
                if (this.owner.tracker.hasPending()) {
                    this.owner.refresh();
                    return;
                }
                return;
        }
    }
}
