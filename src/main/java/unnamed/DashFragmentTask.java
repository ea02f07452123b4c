/*
 * Runnable that does one of two fragment jobs chosen by kind: kind 0 runs the registry's pending
 * work, and any other kind posts a refresh event when the "you" tab fragment is found.
 */
package unnamed;

import com.norvotix.languages.R;

public final class DashFragmentTask implements Runnable {

    public final byte kind;

    public final FragmentRegistry fragmentManager;

    public DashFragmentTask(FragmentRegistry fragmentManager, byte kind) {
        this.kind = kind;
        this.fragmentManager = fragmentManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.kind;
        FragmentRegistry fragmentManager = this.fragmentManager;
        switch (kind) {
            case 0: {
                fragmentManager.executePending(true);
                return;
            }
            default: {
                // The tag is a fixed prefix plus the menu item's resource id, so a fragment added
                // under any other tag is not found.
                BaseFragment3 findFragmentByTag = fragmentManager.findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_you);
                if (findFragmentByTag != null) {
                    YouFragment youFragment = (YouFragment) findFragmentByTag;
                    // The cast throws if the tagged fragment is another type; the event itself is
                    // posted through a static call.
                    YouFragment.postRefreshEvent(false);
                }
                return;
            }
        }
    }
}
