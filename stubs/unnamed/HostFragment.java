// Stand-in for the support library fragment: a piece of a screen with its own view and lifecycle, added to a
// container of its host by a FragmentManager. The other fragment names extend it with nothing of their own.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import java.util.UUID;

public class HostFragment implements LifecycleOwner {
    public static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    public int state = INITIALIZING;
    // A key that names this fragment in saved state.
    public final String mWho = UUID.randomUUID().toString();
    // manager is also mFragmentManager and mHost; view is also mView (names that renamed code reads).
    public FragmentManager manager, mFragmentManager, mHost;
    public HostActivity activity;
    public FragmentManager children;
    public Bundle arguments;
    public View view, mView;
    public Bundle mSavedFragmentState;
    public boolean menuVisible = true;
    public ViewGroup container;
    public int containerId;
    public String tag;
    public boolean hidden;
    public boolean removing;
    public boolean called;
    public LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    public HostFragment() {
    }

    // Lifecycle calls that screens override.
    public void onAttach(Context context) {
        called = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        called = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        called = true;
    }

    public void onStart() {
        called = true;
    }

    public void onResume() {
        called = true;
    }

    public void onPause() {
        called = true;
    }

    public void onStop() {
        called = true;
    }

    public void onDestroyView() {
        called = true;
    }

    public void onDestroy() {
        called = true;
    }

    public void onDetach() {
        called = true;
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
        called = true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    // The launchers registerForActivityResult handed out, by their request codes.
    public final java.util.HashMap<Integer, PermissionLauncher> permissionLaunchers = new java.util.HashMap<>();

    // The activity result API for a permission request: a launcher with a request code of its own (0xFF00 and up).
    public PermissionLauncher registerForActivityResult(PermissionContract2 contract, PermissionResultCallback callback) {
        PermissionLauncher launcher = new PermissionLauncher(this, 0xFF00 + permissionLaunchers.size(), callback);
        permissionLaunchers.put(launcher.requestCode, launcher);
        return launcher;
    }

    // An answer to a permission request that a launcher made goes to its callback.
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionLauncher launcher = permissionLaunchers.get(requestCode);
        if (launcher != null) {
            launcher.deliver(grantResults);
        }
    }

    // Steps the manager takes.
    public void performCreate(SupportFragmentManager fragmentManager) {
        activity = fragmentManager.getHostActivity();
        mHost = manager;
        onAttach(activity);
        onCreate(null);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    // Makes the view and puts it into its container; false while the container is not there yet.
    public boolean createView(SupportFragmentManager fragmentManager) {
        ViewGroup parentView = fragmentManager.container(containerId);
        // AndroidX throws IllegalArgumentException when no view has the fragment's container id,
        // but this stub returns false and makes no view.
        if (containerId != 0 && parentView == null) {
            return false;
        }
        container = parentView;
        view = onCreateView(getLayoutInflater(), parentView, null);
        mView = view;
        if (view != null) {
            if (parentView != null && view.getParent() == null) {
                parentView.addView(view);
            }
            if (hidden) {
                view.setVisibility(View.GONE);
            }
            onViewCreated(view, null);
        }
        onActivityCreated(null);
        return true;
    }

    public void performStart() {
        onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    public void performResume() {
        onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    public void performPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        onPause();
    }

    public void performStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onStop();
    }

    public void destroyView() {
        onDestroyView();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        mView = null;
        container = null;
    }

    public void performDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroy();
        onDetach();
        if (removing) {
            manager = null;
            mFragmentManager = null;
        }
        mHost = null;
        activity = null;
        lifecycle = new LifecycleRegistry(this);
    }

    // What screens ask of their fragment.
    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycle;
    }

    // The view's lifecycle is taken to be the fragment's own.
    public HostFragment getViewLifecycleOwner() {
        // AndroidX gives a separate owner whose lifecycle follows the view, and throws
        // IllegalStateException when getView() is null, but this stub returns the fragment itself
        // even when there is no view.
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends HostActivity> T getActivity() {
        return (T) activity;
    }

    public <T extends HostActivity> T requireActivity() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return getActivity();
    }

    public Context getContext() {
        return activity;
    }

    public Context requireContext() {
        return requireActivity();
    }

    public Resources getResources() {
        return requireContext().getResources();
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public CharSequence getText(int resId) {
        return getResources().getText(resId);
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(requireContext());
    }

    public View getView() {
        return view;
    }

    public View requireView() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()");
        }
        return view;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public Bundle requireArguments() {
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return arguments;
    }

    public String getTag() {
        return tag;
    }

    public int getId() {
        return containerId;
    }

    public boolean isAdded() {
        return activity != null && manager != null && manager.added.contains(this);
    }

    public boolean isVisible() {
        // AndroidX also requires the view to have a window token, but this stub skips that check,
        // so a view that is not attached to a window still counts as visible.
        return isAdded() && !hidden && view != null && view.getVisibility() == View.VISIBLE;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isResumed() {
        return state >= RESUMED;
    }

    public boolean isRemoving() {
        return removing;
    }

    public boolean isDetached() {
        // AndroidX reports a flag that is set when the fragment is detached, so a fragment that
        // was never added reads false there, but this stub reads true whenever no manager is set.
        return manager == null;
    }

    public boolean isStateSaved() {
        return manager != null && manager.stateSaved;
    }

    public FragmentManager getParentFragmentManager() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }

    public FragmentManager getFragmentManager() {
        return manager;
    }

    public FragmentManager getChildFragmentManager() {
        if (children == null) {
            children = new FragmentManager(null, this);
            children.dispatchState(state);
        }
        return children;
    }

    @SuppressWarnings("unchecked")
    public <T extends HostFragment> T getParentFragment() {
        return manager == null ? null : (T) manager.parent;
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        HostActivity host = requireActivity();
        host.fragments.resultTargets.put(requestCode, this);
        host.startActivityForResult(intent, requestCode);
    }

    public void requestPermissions(String[] permissions, int requestCode) {
        HostActivity host = requireActivity();
        host.fragments.resultTargets.put(requestCode, this);
        host.requestPermissions(permissions, requestCode);
    }

    /**
     * This stub ignores the argument, but in AndroidX it records whether the fragment has an
     * options menu and can have the host rebuild its menu.
     */
    public void setHasOptionsMenu(boolean hasMenu) {
    }

    public void setMenuVisibility(boolean visible) {
        menuVisible = visible;
    }

    // The stand-in runs no fragment transitions: none is set, and overlapping is allowed.
    public Object getEnterTransition() {
        return null;
    }

    public Object getExitTransition() {
        return null;
    }

    public Object getReenterTransition() {
        return null;
    }

    public Object getReturnTransition() {
        return null;
    }

    public Object getSharedElementEnterTransition() {
        return null;
    }

    public Object getSharedElementReturnTransition() {
        return null;
    }

    public boolean getAllowEnterTransitionOverlap() {
        return true;
    }

    public boolean getAllowReturnTransitionOverlap() {
        return true;
    }

    // Writes this fragment's state for a dump of its host.
    public void dump(String prefix, java.io.FileDescriptor fd, java.io.PrintWriter writer, String[] args) {
        writer.print(prefix);
        writer.print(this);
        writer.print(" state=");
        writer.print(state);
        writer.print(" containerId=#");
        writer.print(Integer.toHexString(containerId));
        writer.print(" hidden=");
        writer.print(hidden);
        writer.print(" removing=");
        writer.println(removing);
        if (children != null) {
            for (HostFragment child : children.added) {
                child.dump(prefix + "  ", fd, writer, args);
            }
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + Integer.toHexString(System.identityHashCode(this))
                + (tag != null ? " tag=" + tag : "") + "}";
    }
}
