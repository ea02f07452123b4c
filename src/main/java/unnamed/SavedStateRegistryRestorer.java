/*
 * Pre-attach listener that rebuilds a fragment's saved-state registry from its saved Bundle.
 */
package unnamed;

import android.os.Bundle;

public final class SavedStateRegistryRestorer extends FragmentPreAttachListener {
   public final BaseFragment3 fragment;

   public SavedStateRegistryRestorer(BaseFragment3 fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void restoreSavedState() {
      BaseFragment3 fragment = this.fragment;
      fragment.mSavedStateRegistryController.a();
      ParcelReader.enableSavedStateHandles2(fragment);
      Bundle savedState = fragment.mSavedFragmentState;
      Bundle registryState;
      // The registry gets the nested "registryState" bundle, or null when the fragment has no
      // saved state; enableSavedStateHandles2 runs between the two controller calls.
      if (savedState != null) {
         registryState = savedState.getBundle("registryState");
      } else {
         registryState = null;
      }

      fragment.mSavedStateRegistryController.b(registryState);
   }
}
