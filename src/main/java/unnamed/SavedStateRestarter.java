/*
 * The kind byte picks the behaviour. Kind 1 keeps a set of names, registers itself with the
 * registry, and saves those names under "classes_to_restore". Kind 0 wraps an activity and saves
 * an empty Bundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class SavedStateRestarter implements StateProvider
{
  public final Object target;
  public final byte kind;

  public SavedStateRestarter(StateRegistry registry)
  {
    this.kind = ((byte) 1);
    this.target = new LinkedHashSet();

    registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
  }

  @Override
  public final Bundle saveState()
  {
    // The default branch serves kind 1 and copies the set into an ArrayList, which keeps the set's
    // insertion order.
    switch (kind) {
      default:
        Bundle str = new Bundle();
        str.putStringArrayList("classes_to_restore", new ArrayList((LinkedHashSet) target));
        return str;

      case 0:
        Bundle data = new Bundle();
        ((BaseActivity2) target).getDelegate().getClass();
        return data;
    }
  }

  public SavedStateRestarter(BaseActivity2 activity) {
    this.kind = ((byte) 0);
    this.target = activity;
  }
}
