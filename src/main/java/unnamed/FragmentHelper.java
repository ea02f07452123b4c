package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

/**
 * Runs a fragment's task on the main thread while the fragment is added to an activity; a
 * fragment that is gone (no activity, removed) drops the task. The names are the callers' own;
 * some callers pass the task first.
 */
public final class FragmentHelper {
    private FragmentHelper() {
    }

    public static void run(HostFragment fragment, Runnable task) {
        if (fragment == null || task == null || fragment.getActivity() == null || !fragment.isAdded()) {
            return;
        }
        fragment.getActivity().runOnUiThread(task);
    }

    public static void post(HostFragment fragment, Runnable task) {
        run(fragment, task);
    }

    public static void runWhenReady(HostFragment fragment, Runnable task) {
        run(fragment, task);
    }

    public static void runWhenAttached(HostFragment fragment, Runnable task) {
        run(fragment, task);
    }

    public static void runSafely(HostFragment fragment, Runnable task) {
        run(fragment, task);
    }

    public static void schedule(HostFragment fragment, Runnable task) {
        run(fragment, task);
    }

    public static void execute(HostFragment fragment, Runnable task) {
        run(fragment, task);
    }

    public static void runWhenResumed(HostFragment fragment, Runnable task) {
        run(fragment, task);
    }

    public static void runOnReady(HostFragment fragment, Runnable task) {
        run(fragment, task);
    }

    public static void runOnFragment(HostFragment fragment, Runnable task) {
        run(fragment, task);
    }

    public static void runIfAttached(HostFragment fragment, Runnable task) {
        run(fragment, task);
    }

    public static void register(HostFragment fragment, Runnable task) {
        run(fragment, task);
    }

    public static void postOnView(HostFragment fragment, Runnable task) {
        run(fragment, task);
    }

    public static void whenViewReady(HostFragment fragment, Runnable task) {
        run(fragment, task);
    }

    public static void runWhenVisible(HostFragment fragment, Runnable task) {
        run(fragment, task);
    }

    public static void runWhenViewReady(HostFragment fragment, Runnable task) {
        run(fragment, task);
    }

    public static void runWhenAdded(HostFragment fragment, Runnable task) {
        run(fragment, task);
    }

    public static void runIfAdded(HostFragment fragment, Runnable task) {
        run(fragment, task);
    }

    public static void runDelayed(HostFragment fragment, Runnable task) {
        run(fragment, task);
    }

    public static void runAction(HostFragment fragment, Runnable task) {
        run(fragment, task);
    }

    public static void registerCallback(HostFragment fragment, Runnable task) {
        run(fragment, task);
    }

    public static void postWhenVisible(HostFragment fragment, Runnable task) {
        run(fragment, task);
    }

    public static void postWhenReady(HostFragment fragment, Runnable task) {
        run(fragment, task);
    }

    public static void postToView(HostFragment fragment, Runnable task) {
        run(fragment, task);
    }

    public static void postSafely(HostFragment fragment, Runnable task) {
        run(fragment, task);
    }

    public static void postAction(HostFragment fragment, Runnable task) {
        run(fragment, task);
    }

    public static void attachRunnable(HostFragment fragment, Runnable task) {
        run(fragment, task);
    }

    public static void attachCallback(HostFragment fragment, Runnable task) {
        run(fragment, task);
    }

    public static void runSafely(Runnable task, HostFragment fragment) {
        run(fragment, task);
    }

    public static void runWhenAdded(Runnable task, HostFragment fragment) {
        run(fragment, task);
    }

    public static void runWhenAttached(Runnable task, HostFragment fragment) {
        run(fragment, task);
    }

    // A back handler (ActionHandler4 21, MoreStoreFragment) while the fragment is started: back goes to its
    // handleBack first; when that does not consume it, the activity handles back as usual.
    public static void runWhenAttached(ActionHandler4 handler, HostFragment fragment) {
        HostActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
        dispatcher.addCallback(fragment, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!handler.handleBack()) {
                    setEnabled(false);
                    dispatcher.onBackPressed();
                    setEnabled(true);
                }
            }
        });
    }
}
