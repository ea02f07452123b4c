// Stand-in for the support library fragment manager: keeps the added fragments of one host (an activity, or a
// parent fragment for its children), runs transactions, keeps the back stack and moves fragments through their
// lifecycle with the host. The other manager names extend it with nothing of their own; a manager is made
// as a FragmentManager, the last of them, so that it passes for each name.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.os.Bundle;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps one host's added fragments, runs queued transactions later through a handler on the main
 * looper, and pops the back stack by undoing records taken off its end. Moving a fragment between
 * states steps it one state at a time and carries its child manager along.
 */
public class SupportFragmentManager {
    // The fragments this manager ever held, found by their mWho (renamed code calls it c, store, fragmentStore).
    public static final class Store {
        public final SupportFragmentManager manager;
        public final HashMap<String, HostFragment> active = new HashMap<>();

        public Store(SupportFragmentManager manager) {
            this.manager = manager;
        }

        public <T extends HostFragment> List<T> q() {
            return manager.getFragments();
        }

        @SuppressWarnings("unchecked")
        public <T extends HostFragment> List<T> getActiveFragments() {
            return new ArrayList<>((java.util.Collection<T>) active.values());
        }

        @SuppressWarnings("unchecked")
        public <T extends HostFragment> T findByWho(String who) {
            return who == null ? null : (T) active.get(who);
        }
    }

    public final HostActivity activity;
    // The parent fragment of a child manager (z in renamed code).
    public final HostFragment parent, z;
    public final ArrayList<HostFragment> added = new ArrayList<>();
    public final ArrayList<FragmentTransaction> backStack = new ArrayList<>();
    public final ArrayList<FragmentTransaction> pending = new ArrayList<>();
    // Back stack listeners (n in renamed code): androidx OnBackStackChangedListener or Runnable.
    public final ArrayList<Object> backStackListeners = new ArrayList<>(), n = backStackListeners;
    public final HashMap<Integer, HostFragment> resultTargets = new HashMap<>();
    public final Store c = new Store(this), store = c, fragmentStore = c;
    // Activity-result and permission launches waiting for their answer, and fragment results by key.
    public final ArrayDeque<Object> launchedFragments = new ArrayDeque<>(), permissionRequests = new ArrayDeque<>();
    public final HashMap<String, Object> resultListeners = new HashMap<>(), results = new HashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int state = HostFragment.INITIALIZING;
    // J is the renamed code's name for stateSaved; setStateSaved keeps both.
    public boolean stateSaved, J;
    public boolean destroyed;
    public boolean executing;
    // Registered lifecycle callbacks, each with whether it also hears the fragments' children.
    public final ArrayList<FragmentLifecycleCallbacks> lifecycleCallbacks = new ArrayList<>();
    public final ArrayList<Boolean> lifecycleRecursive = new ArrayList<>();

    public SupportFragmentManager(HostActivity activity, HostFragment parent) {
        this.activity = activity;
        this.parent = parent;
        this.z = parent;
    }

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    // registerFragmentLifecycleCallbacks: recursive also reports the fragments of child managers.
    public void X(FragmentLifecycleCallbacks callbacks, boolean recursive) {
        lifecycleCallbacks.add(callbacks);
        lifecycleRecursive.add(recursive);
    }

    // unregisterFragmentLifecycleCallbacks.
    public void i0(FragmentLifecycleCallbacks callbacks) {
        int index = lifecycleCallbacks.indexOf(callbacks);
        if (index >= 0) {
            lifecycleCallbacks.remove(index);
            lifecycleRecursive.remove(index);
        }
    }

    // The callbacks that hear about a fragment of this manager: its own, and the recursive ones of the managers above.
    public ArrayList<FragmentLifecycleCallbacks> callbacksFor(boolean ownManager) {
        ArrayList<FragmentLifecycleCallbacks> found = new ArrayList<>();
        for (int i = 0; i < lifecycleCallbacks.size(); i++) {
            if (ownManager || lifecycleRecursive.get(i)) {
                found.add(lifecycleCallbacks.get(i));
            }
        }
        if (parent != null && parent.manager != null) {
            found.addAll(parent.manager.callbacksFor(false));
        }
        return found;
    }

    public static boolean L(int level) {
        return isLoggingEnabled(level);
    }

    public void setStateSaved(boolean saved) {
        stateSaved = saved;
        J = saved;
        for (HostFragment fragment : added) {
            if (fragment.children != null) {
                fragment.children.setStateSaved(saved);
            }
        }
    }

    public FragmentManager self() {
        return (FragmentManager) this;
    }

    public HostActivity getHostActivity() {
        return parent != null ? parent.activity : activity;
    }

    public BackStackRecord beginTransaction() {
        return new BackStackRecord(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends HostFragment> T findFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag.equals(added.get(i).tag)) {
                return (T) added.get(i);
            }
        }
        for (FragmentTransaction record : backStack) {
            for (BackStackOp op : record.ops) {
                if (tag.equals(op.fragment.tag)) {
                    return (T) op.fragment;
                }
            }
        }
        return null;
    }

    public <T extends HostFragment> T D(String tag) {
        return findFragmentByTag(tag);
    }

    public <T extends HostFragment> T findByTag(String tag) {
        return findFragmentByTag(tag);
    }

    public <T extends HostFragment> T findFragment(String tag) {
        return findFragmentByTag(tag);
    }

    public <T extends HostFragment> T C(int id) {
        return findFragmentById(id);
    }

    // Saved state keeps a fragment by its mWho under key; the fragment is found again in this manager.
    public void putFragment(Bundle bundle, String key, HostFragment fragment) {
        // This stub stores the fragment whichever manager holds it, unlike androidx, which throws
        // IllegalStateException for a fragment that is not in this manager.
        bundle.putString(key, fragment.mWho);
    }

    public void W(Bundle bundle, String key, HostFragment fragment) {
        putFragment(bundle, key, fragment);
    }

    public <T extends HostFragment> T getFragment(String key, Bundle bundle) {
        // A key whose fragment is not in the store gives null here, unlike androidx, which throws
        // IllegalStateException.
        return bundle == null ? null : c.findByWho(bundle.getString(key));
    }

    public <T extends HostFragment> T H(String key, Bundle bundle) {
        return getFragment(key, bundle);
    }

    // Each added fragment (and its children) writes its state; it is kept in the fragment's mSavedFragmentState.
    public Bundle saveFragmentState() {
        setStateSaved(true);
        Bundle all = new Bundle();
        for (HostFragment fragment : added) {
            Bundle state = new Bundle();
            fragment.onSaveInstanceState(state);
            if (fragment.children != null) {
                state.putBundle("children", fragment.children.saveFragmentState());
            }
            fragment.mSavedFragmentState = state;
            all.putBundle(fragment.mWho, state);
        }
        return all;
    }

    @SuppressWarnings("unchecked")
    public <T extends HostFragment> T findFragmentById(int id) {
        // Only the container id is matched, and only among added fragments, unlike androidx, which
        // also matches an id set by layout inflation and also looks among active fragments that
        // are not added.
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).containerId == id) {
                return (T) added.get(i);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T extends HostFragment> List<T> getFragments() {
        return new ArrayList<>((List<T>) added);
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    public int G() {
        return getBackStackEntryCount();
    }

    public boolean isStateSaved() {
        return stateSaved;
    }

    public boolean P() {
        return isStateSaved();
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void addOnBackStackChangedListener(Object listener) {
        backStackListeners.add(listener);
    }

    public void removeOnBackStackChangedListener(Object listener) {
        backStackListeners.remove(listener);
    }

    public void popBackStack() {
        handler.post(this::popBackStackImmediate);
    }

    public void popBackStack(String name, int flags) {
        handler.post(() -> popBackStackImmediate(name, flags));
    }

    public boolean popBackStackImmediate() {
        // Pops here never check for saved state, unlike androidx, which throws
        // IllegalStateException once the state is saved.
        executePendingTransactions();
        // A child manager with a back stack of its own is popped first.
        for (int i = added.size() - 1; i >= 0; i--) {
            HostFragment fragment = added.get(i);
            if (fragment.children != null && !fragment.hidden && fragment.children.popBackStackImmediate()) {
                return true;
            }
        }
        if (backStack.isEmpty()) {
            return false;
        }
        backStack.remove(backStack.size() - 1).reverse();
        backStackChanged();
        return true;
    }

    public boolean S() {
        return popBackStackImmediate();
    }

    // Pops down to the entry at index id (id < 0: the top entry); flags 1 pops that entry too.
    public boolean U(int id, int flags) {
        executePendingTransactions();
        if (id < 0) {
            return popBackStackImmediate();
        }
        if (id >= backStack.size()) {
            return false;
        }
        int index = (flags & 1) != 0 ? id : id + 1;
        if (index >= backStack.size()) {
            return false;
        }
        while (backStack.size() > index) {
            backStack.remove(backStack.size() - 1).reverse();
        }
        backStackChanged();
        return true;
    }

    // Pops the records down to the one named name (or at index id), undoing each; records gets the popped
    // records and isPop a true for each.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean V(ArrayList records, ArrayList isPop, String name, int id, int flags) {
        int index;
        if (name == null && id < 0 && (flags & 1) == 0) {
            index = backStack.size() - 1;
        } else {
            index = backStack.size() - 1;
            while (index >= 0 && !(name != null ? name.equals(backStack.get(index).name) : index == id)) {
                index--;
            }
            if (index < 0) {
                return false;
            }
            if ((flags & 1) == 0) {
                index++;
            }
        }
        if (index < 0 || index >= backStack.size()) {
            return false;
        }
        while (backStack.size() > index) {
            FragmentTransaction record = backStack.remove(backStack.size() - 1);
            record.reverse();
            records.add(record);
            isPop.add(Boolean.TRUE);
        }
        backStackChanged();
        return true;
    }

    // Pops back to the entry named name (and that entry too when flags has POP_BACK_STACK_INCLUSIVE, 1).
    public boolean popBackStackImmediate(String name, int flags) {
        executePendingTransactions();
        int index = backStack.size() - 1;
        if (name != null) {
            while (index >= 0 && !name.equals(backStack.get(index).name)) {
                index--;
            }
            if (index < 0) {
                return false;
            }
            if ((flags & 1) == 0) {
                index++;
            }
        } else if ((flags & 1) != 0) {
            index = 0;
        }
        if (index > backStack.size() - 1) {
            return false;
        }
        while (backStack.size() > index) {
            backStack.remove(backStack.size() - 1).reverse();
        }
        backStackChanged();
        return true;
    }

    public void backStackChanged() {
        for (Object listener : new ArrayList<>(backStackListeners)) {
            if (listener instanceof androidx.fragment.app.FragmentManager.OnBackStackChangedListener) {
                ((androidx.fragment.app.FragmentManager.OnBackStackChangedListener) listener).onBackStackChanged();
            } else if (listener instanceof Runnable) {
                ((Runnable) listener).run();
            }
        }
    }

    public void enqueueAction(FragmentTransaction transaction, boolean allowStateLoss) {
        if (!allowStateLoss && stateSaved) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        if (destroyed) {
            if (!allowStateLoss) {
                throw new IllegalStateException("FragmentManager has been destroyed");
            }
            return;
        }
        pending.add(transaction);
        handler.post(this::executePendingTransactions);
    }

    // Queues a pending operation (a pop) to run with the other pending transactions, in the order queued
    // (a pop queued before an add runs before it).
    public void x(PendingFragmentOp op, boolean allowStateLoss) {
        if (!allowStateLoss && stateSaved) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        pending.add(new FragmentTransaction(this) {
            @Override
            public void run() {
                op.matches(new ArrayList<>(), new ArrayList<>());
            }
        });
        handler.post(this::executePendingTransactions);
    }

    // Runs the transaction now (commitNow).
    public void A(FragmentTransaction transaction, boolean allowStateLoss) {
        if (!allowStateLoss && stateSaved) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        executePendingTransactions();
        transaction.run();
    }

    public boolean executePending(boolean allowStateLoss) {
        return executePendingTransactions();
    }

    public boolean z(boolean allowStateLoss) {
        return executePendingTransactions();
    }

    public boolean E() {
        return executePendingTransactions();
    }

    public boolean executePendingTransactions() {
        // A call made while transactions are already running returns false here, unlike androidx,
        // which throws IllegalStateException on recursive entry.
        if (executing || pending.isEmpty()) {
            return false;
        }
        executing = true;
        try {
            while (!pending.isEmpty()) {
                pending.remove(0).run();
            }
        } finally {
            executing = false;
        }
        return true;
    }

    // The host moved to newState: every added fragment follows it.
    public void dispatchState(int newState) {
        state = newState;
        for (HostFragment fragment : new ArrayList<>(added)) {
            moveToState(fragment, newState);
        }
    }

    public ViewGroup container(int containerId) {
        if (containerId == 0) {
            return null;
        }
        View found = null;
        if (parent != null) {
            found = parent.view != null ? parent.view.findViewById(containerId) : null;
        } else if (activity != null && activity.getWindow() != null) {
            found = activity.findViewById(containerId);
        }
        return found instanceof ViewGroup ? (ViewGroup) found : null;
    }

    public void moveToState(HostFragment fragment, int target) {
        while (fragment.state < target) {
            int next = fragment.state + 1;
            if (next == HostFragment.VIEW_CREATED) {
                if (!fragment.createView(this)) {
                    return;
                }
                if (fragment.view != null) {
                    // Only the view created and view destroyed callbacks fire in this stub, while
                    // androidx also reports the other lifecycle steps, such as created, started
                    // and resumed.
                    for (FragmentLifecycleCallbacks callbacks : callbacksFor(true)) {
                        callbacks.onFragmentViewCreated(self(), fragment, fragment.view, null);
                    }
                }
            }
            if (next == HostFragment.CREATED) {
                fragment.performCreate(this);
            } else if (next == HostFragment.STARTED) {
                fragment.performStart();
            } else if (next == HostFragment.RESUMED) {
                fragment.performResume();
            }
            fragment.state = next;
            if (fragment.children != null) {
                fragment.children.dispatchState(next);
            }
        }
        while (fragment.state > target) {
            int current = fragment.state;
            if (fragment.children != null) {
                fragment.children.dispatchState(current - 1);
            }
            if (current == HostFragment.RESUMED) {
                fragment.performPause();
            } else if (current == HostFragment.STARTED) {
                fragment.performStop();
            } else if (current == HostFragment.VIEW_CREATED) {
                fragment.destroyView();
                for (FragmentLifecycleCallbacks callbacks : callbacksFor(true)) {
                    callbacks.onFragmentViewDestroyed(self(), fragment);
                }
            } else if (current == HostFragment.CREATED) {
                fragment.performDestroy();
            }
            fragment.state = current - 1;
        }
    }

    public void addFragment(HostFragment fragment) {
        // Adding a fragment that is already added is ignored here, unlike androidx, which throws
        // IllegalStateException.
        if (added.contains(fragment)) {
            return;
        }
        added.add(fragment);
        c.active.put(fragment.mWho, fragment);
        fragment.manager = self();
        fragment.mFragmentManager = fragment.manager;
        fragment.removing = false;
        moveToState(fragment, state);
    }

    // keep: the fragment stays created (its transaction is on the back stack), only its view goes.
    public void removeFragment(HostFragment fragment, boolean keep) {
        if (!added.remove(fragment)) {
            return;
        }
        fragment.removing = true;
        moveToState(fragment, keep ? HostFragment.CREATED : HostFragment.INITIALIZING);
    }

    public void setHidden(HostFragment fragment, boolean hidden) {
        if (fragment.hidden == hidden) {
            return;
        }
        fragment.hidden = hidden;
        if (fragment.view != null) {
            fragment.view.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
        fragment.onHiddenChanged(hidden);
    }
}
