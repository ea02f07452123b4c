/*
 * Holds one queued pop request for a FragmentHost: the name, the flags and the inclusive switch,
 * which matches hands to the host's V.
 */
package unnamed;

import java.util.ArrayList;

public final class FragmentPopAction implements PendingFragmentOp {
    public final FragmentHost fragmentManager;
    public final String name;
    public final int popFlags;
    public final boolean inclusive;


    public FragmentPopAction(FragmentHost fragmentManager, String name, int flags, int inclusive) {
        this.fragmentManager = fragmentManager;
        this.name = name;
        this.popFlags = flags;
        // Any nonzero int means inclusive; matches turns it back into 1 or 0 when it calls V.
        this.inclusive = inclusive != 0;
    }

    @Override
    public final boolean matches(ArrayList fromFragments, ArrayList toFragments) {
        FragmentHost fragmentManager = this.fragmentManager;
        HostFragment parent = fragmentManager.z;
        // With z set, negative flags and no name, the child manager of z is asked first through
        // U(-1, 0), and a true answer returns false without calling V.
        if (parent != null && this.popFlags < 0 && this.name == null && parent.getChildFragmentManager().U(-1, 0)) {
            return false;
        }
        int popFlags = this.popFlags;
        return fragmentManager.V(fromFragments, toFragments, this.name, popFlags, this.inclusive ? 1 : 0);
    }
}
