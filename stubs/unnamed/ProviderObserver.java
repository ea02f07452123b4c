// Stand-in for the lifecycle library's SavedStateHandleAttacher (kind 5 of a merged class): when its owner is created,
// it stops observing and has the handles provider restore its state.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class ProviderObserver implements LifecycleEventObserver {
    public SavedStateHandlesProvider savedStateHandlesProvider;
    public byte kind;

    public ProviderObserver(SavedStateHandlesProvider savedStateHandlesProvider, byte kind) {
        this.savedStateHandlesProvider = savedStateHandlesProvider;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_CREATE) {
            throw new IllegalStateException("Next event must be ON_CREATE, it was " + event);
        }
        source.getLifecycle().removeObserver(this);
        savedStateHandlesProvider.restoreState();
    }
}
