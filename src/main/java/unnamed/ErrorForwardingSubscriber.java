/*
 * Completion node that, on failure, calls its listener with the owning job and the unit value,
 * dropping the error itself; shouldNotify returns false.
 */
package unnamed;

public final class ErrorForwardingSubscriber extends CompletionNode {
    public final ObservedJob owner;
    public final BinaryFunction listener;

    public ErrorForwardingSubscriber(ObservedJob event, BinaryFunction listener) {
        this.owner = event;
        this.listener = listener;
    }

    @Override
    public final void onFailure(Throwable error) {
        listener.invoke(owner, KotlinUnit.INSTANCE);
    }

    @Override
    public final boolean shouldNotify() {
        return false;
    }
}
