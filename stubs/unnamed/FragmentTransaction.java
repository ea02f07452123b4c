// Stand-in for the support library fragment transaction (back stack record): a list of add, replace, remove,
// hide and show operations that its manager runs on commit and undoes when the record is popped off the back
// stack. The other transaction names extend it with nothing of their own.
package unnamed;

import java.util.ArrayList;

public class FragmentTransaction {
    public static final int ADD = 1, REPLACE = 2, REMOVE = 3, HIDE = 4, SHOW = 5, DETACH = 6, ATTACH = 7;

    // Renamed code reads the same things under several names: ops is also a, addToBackStack is also g (kept
    // equal by addToBackStack(String)), and allowAddToBackStack is also h.
    public final SupportFragmentManager manager;
    public final ArrayList<BackStackOp> ops = new ArrayList<>(), a = ops;
    public boolean addToBackStack, g;
    public boolean allowAddToBackStack = true, h = true;
    public boolean reorderingAllowed;
    public boolean committed;
    public String name;
    public int enter, exit, popEnter, popExit;
    public int transition, transitionStyle;
    public int breadCrumbTitleRes, breadCrumbShortTitleRes;
    public CharSequence breadCrumbTitle, breadCrumbShortTitle;
    public ArrayList<String> sharedElementSourceNames, sharedElementTargetNames;
    // Runnables run once the transaction has been executed.
    public ArrayList<Runnable> q;

    public FragmentTransaction(SupportFragmentManager manager) {
        this.manager = manager;
        this.r = manager;
    }

    /**
     * The library throws when the fragment already has a different tag or container id, or when
     * the id is View.NO_ID; this stub overwrites the tag and the id without a check.
     */
    public FragmentTransaction op(int cmd, int containerId, HostFragment fragment, String tag) {
        if (containerId != 0) {
            fragment.containerId = containerId;
        }
        if (tag != null) {
            fragment.tag = tag;
        }
        BackStackOp op = new BackStackOp(cmd, fragment);
        op.enterAnim = enter;
        op.exitAnim = exit;
        op.popEnterAnim = popEnter;
        op.popExitAnim = popExit;
        ops.add(op);
        return this;
    }

    // addOp: an operation made by the caller joins this transaction as it is.
    public void b(BackStackOp op) {
        op.enterAnim = enter;
        op.exitAnim = exit;
        op.popEnterAnim = popEnter;
        op.popExitAnim = popExit;
        ops.add(op);
    }

    // opcmd: 1 add, 2 replace (the codes of the support library).
    public FragmentTransaction doAddOp(int containerId, HostFragment fragment, String tag, int opcmd) {
        return op(opcmd, containerId, fragment, tag);
    }

    public FragmentTransaction addOperation(int containerId, HostFragment fragment, String tag, int opcmd) {
        return op(opcmd, containerId, fragment, tag);
    }

    public FragmentTransaction addFragment(int containerId, HostFragment fragment, String tag, int opcmd) {
        return op(opcmd, containerId, fragment, tag);
    }

    public FragmentTransaction f(int containerId, HostFragment fragment, String tag, int opcmd) {
        return op(opcmd, containerId, fragment, tag);
    }

    public FragmentTransaction add(int containerId, HostFragment fragment, String tag, int opcmd) {
        return op(opcmd, containerId, fragment, tag);
    }

    // A fragment without a container (no view shown, or a dialog).
    public FragmentTransaction add(HostFragment fragment) {
        return op(ADD, 0, fragment, null);
    }

    public FragmentTransaction add(HostFragment fragment, String tag) {
        return op(ADD, 0, fragment, tag);
    }

    public FragmentTransaction add(int containerId, HostFragment fragment) {
        return op(ADD, containerId, fragment, null);
    }

    public FragmentTransaction add(int containerId, HostFragment fragment, String tag) {
        return op(ADD, containerId, fragment, tag);
    }

    public FragmentTransaction replace(int containerId, HostFragment fragment) {
        return op(REPLACE, containerId, fragment, null);
    }

    public FragmentTransaction replace(int containerId, HostFragment fragment, String tag) {
        return op(REPLACE, containerId, fragment, tag);
    }

    public FragmentTransaction j(int containerId, HostFragment fragment, String tag) {
        return op(REPLACE, containerId, fragment, tag);
    }

    /**
     * The library throws when the fragment belongs to a different fragment manager; this stub
     * queues the removal without that check.
     */
    public FragmentTransaction remove(HostFragment fragment) {
        return op(REMOVE, 0, fragment, null);
    }

    public FragmentTransaction i(HostFragment fragment) {
        return remove(fragment);
    }

    public FragmentTransaction hide(HostFragment fragment) {
        return op(HIDE, 0, fragment, null);
    }

    public FragmentTransaction h(HostFragment fragment) {
        return hide(fragment);
    }

    public FragmentTransaction show(HostFragment fragment) {
        return op(SHOW, 0, fragment, null);
    }

    public FragmentTransaction m(HostFragment fragment) {
        return show(fragment);
    }

    // The stand-in does not cap lifecycles: pages of a pager run their whole lifecycle.
    public FragmentTransaction l(HostFragment fragment, LifecycleState state) {
        return this;
    }

    public FragmentTransaction detach(HostFragment fragment) {
        return op(DETACH, 0, fragment, null);
    }

    public FragmentTransaction attach(HostFragment fragment) {
        return op(ATTACH, 0, fragment, null);
    }

    public FragmentTransaction addToBackStack(String name) {
        if (!allowAddToBackStack || !h) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        this.addToBackStack = this.g = true;
        this.name = name;
        return this;
    }

    public FragmentTransaction c(String name) {
        return addToBackStack(name);
    }

    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        return setCustomAnimations(enter, exit, 0, 0);
    }

    // The animations are kept for the record; the stand-in shows and removes views at once.
    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
        return this;
    }

    public FragmentTransaction setAnimations(int enter, int exit, int popEnter, int popExit) {
        return setCustomAnimations(enter, exit, popEnter, popExit);
    }

    public FragmentTransaction k(int enter, int exit, int popEnter, int popExit) {
        return setCustomAnimations(enter, exit, popEnter, popExit);
    }

    public FragmentTransaction setReorderingAllowed(boolean allowed) {
        reorderingAllowed = allowed;
        return this;
    }

    public int commit() {
        return commitInternal(false);
    }

    public int commit(boolean allowStateLoss) {
        return commitInternal(allowStateLoss);
    }

    public int commitAllowingStateLoss() {
        return commitInternal(true);
    }

    public int commitAllowingStateLoss(boolean allowStateLoss) {
        return commitInternal(allowStateLoss);
    }

    public int commitTransaction(boolean allowStateLoss) {
        return commitInternal(allowStateLoss);
    }

    public int e(boolean allowStateLoss) {
        return commitInternal(allowStateLoss);
    }

    public int commitInternal(boolean allowStateLoss) {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        manager.enqueueAction(this, allowStateLoss);
        // The library returns the back stack index it allocates for the record, but this stub
        // returns the back stack's size at commit, before run adds the record; it returns -1 when
        // the record is not added, as the library does.
        return addToBackStack ? manager.backStack.size() : -1;
    }

    /**
     * The library rejects a transaction marked for the back stack here and requires that commit
     * has not been called; this stub runs the operations at once without either check.
     */
    public void commitNow() {
        committed = true;
        run();
    }

    /**
     * The library runs this with state loss allowed, but this stub simply calls commitNow, which
     * in this stub checks no saved state either.
     */
    public void commitNowAllowingStateLoss() {
        commitNow();
    }

    public boolean isEmpty() {
        return ops.isEmpty();
    }

    // Runs the operations; a record added to the back stack keeps the fragments it removes.
    public void run() {
        for (BackStackOp op : ops) {
            HostFragment fragment = op.fragment;
            switch (op.cmd) {
                case ADD:
                case ATTACH:
                    manager.addFragment(fragment);
                    break;
                case REPLACE:
                    for (HostFragment old : manager.getFragments()) {
                        if (old != fragment && old.containerId == fragment.containerId) {
                            op.replaced.add(old);
                            manager.removeFragment(old, addToBackStack);
                        }
                    }
                    manager.addFragment(fragment);
                    break;
                case REMOVE:
                case DETACH:
                    manager.removeFragment(fragment, addToBackStack || op.cmd == DETACH);
                    break;
                case HIDE:
                    manager.setHidden(fragment, true);
                    break;
                case SHOW:
                    manager.setHidden(fragment, false);
                    break;
            }
        }
        if (addToBackStack) {
            manager.backStack.add(this);
            manager.backStackChanged();
        }
        if (q != null) {
            ArrayList<Runnable> after = q;
            q = null;
            for (Runnable runnable : after) {
                runnable.run();
            }
        }
    }

    // Undoes the operations, last first (the record was popped off the back stack).
    public void reverse() {
        for (int i = ops.size() - 1; i >= 0; i--) {
            BackStackOp op = ops.get(i);
            switch (op.cmd) {
                case ADD:
                case ATTACH:
                    manager.removeFragment(op.fragment, false);
                    break;
                case REPLACE:
                    manager.removeFragment(op.fragment, false);
                    for (HostFragment old : op.replaced) {
                        manager.addFragment(old);
                    }
                    break;
                case REMOVE:
                case DETACH:
                    manager.addFragment(op.fragment);
                    break;
                case HIDE:
                    manager.setHidden(op.fragment, false);
                    break;
                case SHOW:
                    manager.setHidden(op.fragment, true);
                    break;
            }
        }
    }

    // The manager under its renamed name.
    public final SupportFragmentManager r;
}
