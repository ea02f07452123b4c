/*
 * Saves and restores the state bundles for a set of saved-state handles, which are held in a
 * lazily created SavedHandles. restoreState runs once until the next saveState.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public final class SavedStateHandlesProvider implements StateProvider {
    public final LazyPreferences handlesHolder;
    public boolean restored;
    public Bundle restoredState;
    public final StateRegistry registry;

    public SavedStateHandlesProvider(StateRegistry stateRegistry, ViewModelStoreOwner viewModelStoreOwner) {
        if (stateRegistry == null) {
            throw new NullPointerException();
        }
        this.registry = stateRegistry;
        this.handlesHolder = new LazyPreferences(new OwnerAdapter(viewModelStoreOwner, (byte) 1));
    }

    @Override // unnamed.StateProvider
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        Bundle bundle2 = this.restoredState;
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
        SavedHandles savedHandles = (SavedHandles) this.handlesHolder.getValue();
        for (Map.Entry entry : (Set<Map.Entry>) savedHandles.handles.entrySet()) {
            String str = (String) entry.getKey();
            Bundle saveState = ((HandleEntry) entry.getValue()).provider.saveState();
            if (!ObjectEquality.equal(saveState, Bundle.EMPTY)) {
                bundle.putBundle(str, saveState);
            }
        }
        this.restored = false;
        return bundle;
    }

    public final void restoreState() {
        if (this.restored) {
            return;
        }
        // The registry entry under this fixed key is consumed and merged over any earlier restored
        // state. Bundle.putAll lets consumed values replace keys that are already present.
        Bundle consume = this.registry.consume("androidx.lifecycle.internal.SavedStateHandlesProvider");
        Bundle bundle = new Bundle();
        Bundle bundle2 = this.restoredState;
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
        if (consume != null) {
            bundle.putAll(consume);
        }
        this.restoredState = bundle;
        this.restored = true;
        // This forces the lazily created handles holder to be built.
        SavedHandles savedHandles = (SavedHandles) this.handlesHolder.getValue();
    }
}
