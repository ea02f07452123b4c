/*
 * Saved-state provider that routes saveState to one of four targets by kind. Kind 0 marks the
 * activity's fragments created and moves their lifecycle registry to ON_STOP, then contributes an
 * empty bundle; kinds 1 and 2 and any other value return the bundle from the target's own save
 * method.
 */
package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

public final class DispatchingBundleSource implements SavedStateRegistry.SavedStateProvider {
    public final byte kind;
    public final Object target;

    public DispatchingBundleSource(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                ((BaseActivity) this.target).markFragmentsCreated();
                ((BaseActivity) this.target).mFragmentLifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                return new Bundle();
            case 1:
                return ResultStateRegistry.saveState((ResultStateRegistry) this.target);
            case 2:
                return ((AppFragmentManager) this.target).saveFragmentState();
            default:
                return StateHandle.saveState((StateHandle) this.target);
        }
    }
}
