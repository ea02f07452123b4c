/*
 * Routes a back press to the most recently added enabled callback in a list, and runs a fallback
 * Runnable when none is enabled. On API 33 and above it builds a platform OnBackInvokedCallback
 * and registers or unregisters it with invokedDispatcher, so system back reaches this class only
 * while some callback is enabled. updateEnabledCallbacks2 recomputes that enabled state and
 * toggles registration only when it changes; addCallback ties a callback to a lifecycle and then
 * calls it. onBackPressed and cancelBack pick their target the same way: currentCallback first,
 * else a backward scan of the list, and both clear currentCallback afterward.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.Iterator;
import java.util.ListIterator;

public final class BackPressedDispatcher {
    /**
     * Runs when onBackPressed finds no target callback.
     */
    public final Runnable fallbackAction;
    /**
     * Stays null below API 33, and while it is null setBackInvokedCallbackEnabled does nothing.
     */
    public OnBackInvokedCallback onBackInvokedCallback;
    /**
     * Registration needs this to be set; while it is null, setBackInvokedCallbackEnabled does
     * nothing.
     */
    public OnBackInvokedDispatcher invokedDispatcher;
    /**
     * Records whether onBackInvokedCallback is registered now, so each register and each
     * unregister happens once per state change.
     */
    public boolean callbackRegistered;
    public final CallbackList callbacks;
    /**
     * When set, this target wins over scanning the list; both dispatch methods clear it after
     * choosing.
     */
    public ListenerBase2 currentCallback;
    /**
     * Cached result of the last enabled scan; only a change in this value toggles platform
     * registration.
     */
    public boolean hasEnabledCallbacks;

    public BackPressedDispatcher(Runnable r) {
        fallbackAction = r;
        callbacks = new CallbackList();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            OnBackInvokedCallback callback;
            // On API 34 and above the helper receives four handler objects, two progress wrappers
            // and two invoke wrappers; on API 33 it receives one invoke wrapper.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                final BackProgressCallback progressCallback = new BackProgressCallback(this, (byte) 0);

                final BackProgressCallback progressCallback1 = new BackProgressCallback(this, (byte) 1);

                final InvokeCallback invokeCallback = new InvokeCallback(this, (byte) 0);

                final InvokeCallback invokeCallback1 = new InvokeCallback(this, (byte) 1);

                callback = Api34Helper.INSTANCE.createCallback(progressCallback, progressCallback1, invokeCallback, invokeCallback1);
            } else {
                final InvokeCallback invokeCallback = new InvokeCallback(this, (byte) 2);
                callback = Api33Helper.INSTANCE.createCallback(invokeCallback);
            }
            onBackInvokedCallback = callback;
        }
    }

    public final void addCallback(LifecycleOwner lifecycleOwner, final ListenerBase2 onBackPressedCallback) {
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        // A lifecycle that is already DESTROYED is ignored, so nothing is attached to a finished
        // owner.
        if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {


            LifecycleBackCallback lifecycleBackCallback = new LifecycleBackCallback(this, new LifecycleSource(lifecycle), onBackPressedCallback);

            onBackPressedCallback.listeners.add(lifecycleBackCallback);
            // The enabled state is re-evaluated right after the new listener is added, and a
            // platform registration change can follow.
            updateEnabledCallbacks2();

            // Stores on the callback a function object bound to this dispatcher under the name
            // updateEnabledCallbacks.
            onBackPressedCallback.owner = new ExecutorFunction(0, this, BackPressedDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, (byte) 3);
        }
    }

    /**
     * Chooses the same target as onBackPressed, but calls onAttach on it and has no fallback when
     * nothing is found.
     */
    public final void cancelBack() {
        ListenerBase2 callback;
        if (currentCallback == null) {
            final CallbackList deque = callbacks;
            // Scanning backward from size() makes the latest enabled entry win: for [A enabled, B
            // disabled, C enabled] it picks C.
            final ListIterator listIterator = deque.listIterator(deque.size());
            while (true) {
                if (!listIterator.hasPrevious()) {
                    callback = null;
                    break;
                }
                callback = (ListenerBase2) listIterator.previous();
                if (callback.enabled) {
                    break;
                }
            }
        } else {
            callback = currentCallback;
        }

        // Cleared before calling out, so a chosen target serves only one back event.
        currentCallback = null;
        if (callback != null) {
            callback.onAttach();
        }
    }

    /**
     * Delivers a back press to currentCallback or to the last enabled entry, and runs
     * fallbackAction when neither exists.
     */
    public final void onBackPressed() {
        ListenerBase2 callback;
        if (currentCallback == null) {
            final CallbackList deque = callbacks;
            final ListIterator listIterator = deque.listIterator(deque.size());
            while (true) {
                if (!listIterator.hasPrevious()) {
                    callback = null;
                    break;
                }
                callback = (ListenerBase2) listIterator.previous();
                if (callback.enabled) {
                    break;
                }
            }
        } else {
            callback = currentCallback;
        }

        currentCallback = null;
        if (callback != null) {
            callback.onExecute();
        } else {
            fallbackAction.run();
        }
    }

    /**
     * Registers with default priority when enabling and unregisters when disabling, each only if
     * the registered flag differs; without a dispatcher or a platform callback it does nothing.
     */
    public final void setBackInvokedCallbackEnabled(boolean enabled) {
        final OnBackInvokedDispatcher dispatcher = invokedDispatcher;
        if (dispatcher != null && onBackInvokedCallback != null) {
            boolean shouldRegister = callbackRegistered;
            Api33Helper api33Helper = Api33Helper.INSTANCE;
            if (enabled) {
                if (!shouldRegister) {
                    api33Helper.registerCallback(dispatcher, OnBackInvokedDispatcher.PRIORITY_DEFAULT, onBackInvokedCallback);
                    callbackRegistered = true;
                }
            } else {
                if (shouldRegister) {
                    api33Helper.unregisterCallback(dispatcher, onBackInvokedCallback);
                    callbackRegistered = false;
                }
            }
        }
    }

    /**
     * Stops at the first enabled entry, and an empty list gives false. For example, with a cached
     * false and one enabled entry the result is true, and on API 33 and above the platform
     * callback gets registered.
     */
    public final void updateEnabledCallbacks2() {
        final boolean old = hasEnabledCallbacks;
        final CallbackList deque = callbacks;
        boolean something = false;
        if (deque == null || deque.isEmpty()) {
        } else {
            final Iterator iterator = deque.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                final Object object = iterator.next();
                if (((ListenerBase2) object).enabled) {
                    something = true;
                    break;
                }
            }
        }
        hasEnabledCallbacks = something;
        if (something != old && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            setBackInvokedCallbackEnabled(something);
        }
    }
}
