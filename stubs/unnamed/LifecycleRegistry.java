// Stand-in for the lifecycle library's LifecycleRegistry (renamed): the androidx registry that also keeps its
// current state as a LifecycleState in the field state, which renamed code reads.
package unnamed;

import androidx.lifecycle.Lifecycle;

public class LifecycleRegistry extends PagerLifecycle {
    public LifecycleState state = LifecycleState.INITIALIZED;

    public LifecycleRegistry(androidx.lifecycle.LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void handleLifecycleEvent(Lifecycle.Event event) {
        super.handleLifecycleEvent(event);
        state = LifecycleState.values()[getCurrentState().ordinal()];
    }

    public void handleLifecycleEvent(LifecycleEvent event) {
        handleLifecycleEvent(event.toAndroidx());
    }
}
