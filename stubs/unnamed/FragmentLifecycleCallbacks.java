// Stand-in for the support library's FragmentManager.FragmentLifecycleCallbacks: hooks that a fragment manager
// calls as its fragments (and, for callbacks registered recursively, its fragments' children) make and lose
// their views.
package unnamed;

import android.os.Bundle;
import android.view.View;

public abstract class FragmentLifecycleCallbacks {
    public void onFragmentViewCreated(SupportFragmentManager fm, HostFragment fragment, View view, Bundle savedInstanceState) {
    }

    public void onFragmentViewDestroyed(SupportFragmentManager fm, HostFragment fragment) {
    }
}
