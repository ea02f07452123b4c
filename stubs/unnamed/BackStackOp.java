// Stand-in for one operation of a fragment transaction (BackStackRecord.Op) of the support library: what to do
// (cmd, the FragmentTransaction codes), to which fragment, with which animations; replaced keeps the fragments
// that a replace removed, for the pop.
package unnamed;

import java.util.ArrayList;

public final class BackStackOp {
    public final int cmd;
    public final HostFragment fragment;
    public final ArrayList<HostFragment> replaced = new ArrayList<>();
    public boolean expanded;
    public int enterAnim, exitAnim, popEnterAnim, popExitAnim;
    public LifecycleState oldState = LifecycleState.RESUMED, newState = LifecycleState.RESUMED;

    public BackStackOp(int cmd, HostFragment fragment) {
        this.cmd = cmd;
        this.fragment = fragment;
    }

    public BackStackOp(HostFragment fragment, int cmd) {
        this(cmd, fragment);
    }
}
