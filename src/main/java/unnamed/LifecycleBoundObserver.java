/*
 * Ties a LiveData observer to a LifecycleOwner. On each lifecycle event, once the owner's registry
 * state is DESTROYED the observer is taken off the LiveData. Until then its active flag is
 * updated, and it is active while the state is STARTED or later in the enum's order.
 */
package unnamed;

final public class LifecycleBoundObserver extends ObserverWrapper implements EventHandler {
    public final LiveData liveData;
    public final LifecycleOwner owner;

    public LifecycleBoundObserver(LiveData liveData, LifecycleOwner owner, Consumer observer) {
        super(liveData, observer);
        this.liveData = liveData;
        this.owner = owner;
    }

    @Override
    public final void handle(LifecycleOwner source, LifecycleEvent event) {
        LifecycleOwner owner = this.owner;
        LifecycleState currentState = ((LifecycleRegistry) owner.getLifecycle()).state;
        if (currentState == LifecycleState.DESTROYED) {
            // After destruction the observer is removed instead of being updated.
            this.liveData.removeObserver(this.observer);
        } else {
            LifecycleState previousState = null;

            // Repeat while the state keeps changing during the update
            while (previousState != currentState) {
                this.activeStateChanged(this.shouldBeActive());
                previousState = currentState;
                currentState = ((LifecycleRegistry) owner.getLifecycle()).state;
            }

        }
    }

    @Override
    public final void removeObserver() {
        this.owner.getLifecycle().removeObserver(this);
    }

    @Override
    public final boolean isAttachedTo(LifecycleOwner owner) {
        return this.owner == owner;
    }

    @Override
    public final boolean shouldBeActive() {
        // Relies on LifecycleState's declaration order: STARTED and every state declared after it
        // count as active.
        return ((LifecycleRegistry) this.owner.getLifecycle()).state.compareTo(LifecycleState.STARTED) >= 0;
    }
}
