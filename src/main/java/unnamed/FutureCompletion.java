/*
 * Runnable that, if its owner still holds this object as its value, resolves the wrapped future
 * and swaps the result in by compare-and-set, completing the owner only when the swap succeeds.
 */
package unnamed;

public final class FutureCompletion implements Runnable {

    public final FutureRef owner;

    public final ExecutableFuture future;

    public FutureCompletion(FutureRef owner, ExecutableFuture future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public final void run() {
        if (this.owner.value == this) {
            Object resolved = FutureRef.resolveValue(this.future);
            FutureRef futureRef = this.owner;
            if (AtomicHelper.INSTANCE.casValue(futureRef, this, resolved)) {
                FutureRef.complete(this.owner);
            }
        }
    }
}
