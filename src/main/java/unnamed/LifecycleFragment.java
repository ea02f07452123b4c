/*
 * A framework Fragment that forwards its lifecycle to DialogFragment2 callbacks stored by key in a
 * LifecycleCallbacks map. Start, resume, stop and destroy each record a state number (2, 3, 4, 5)
 * before notifying every callback. Create and save-state go to LifecycleCallbacks methods instead.
 * Lookups cast the stored callback to the requested class.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleFragment extends Fragment implements LifecycleHost {

    /**
     * WeakHashMap holds keys weakly, so an entry disappears once its key is garbage collected.
     */
    public static final WeakHashMap instanceRegistry = new WeakHashMap();

    public final LifecycleCallbacks callbacks = new LifecycleCallbacks();

    @Override
    public final void addCallback(String key, DialogFragment2 callback) {
        callbacks.addCallback(key, callback);
    }

    @Override
    public final void dump(String key, FileDescriptor fd, PrintWriter writer, String[] args) {
        // The fragment's own dump prints first, then each callback dumps with the same arguments.
        super.dump(key, fd, writer, args);
        LifecycleCallbacks callbacksImpl = callbacks;
        for (DialogFragment2 callback : (Collection<DialogFragment2>) ((Map) callbacksImpl.callbacks).values()) {
            callback.dump(key, fd, writer, args);
        }
    }

    @Override
    public final Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public final DialogFragment2 findCallback(Class clazz, String key) {
        LifecycleCallbacks callbacksImpl = callbacks;
        // Returns null for an unknown key. It throws ClassCastException when the stored callback
        // is not of clazz.
        return (DialogFragment2) clazz.cast(((Map) callbacksImpl.callbacks).get(key));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LifecycleCallbacks callbacksImpl = callbacks;
        // Every callback receives every result, whatever the request code.
        for (DialogFragment2 callback : (Collection<DialogFragment2>) ((Map) callbacksImpl.callbacks).values()) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        callbacks.onCreate2(bundle);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LifecycleCallbacks callbacksImpl = callbacks;
        // The state changes before any callback runs, so the stored value already shows destroy
        // while they are notified.
        callbacksImpl.state = 5;
        for (DialogFragment2 callback : (Collection<DialogFragment2>) ((Map) callbacksImpl.callbacks).values()) {
            callback.onDestroy();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        LifecycleCallbacks callbacksImpl = callbacks;
        callbacksImpl.state = 3;
        for (DialogFragment2 callback : (Collection<DialogFragment2>) ((Map) callbacksImpl.callbacks).values()) {
            callback.onResume();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        callbacks.onSaveInstanceState2(bundle);
    }

    @Override
    public final void onStart() {
        super.onStart();
        LifecycleCallbacks callbacksImpl = callbacks;
        callbacksImpl.state = 2;
        for (DialogFragment2 callback : (Collection<DialogFragment2>) ((Map) callbacksImpl.callbacks).values()) {
            callback.onStart();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        LifecycleCallbacks callbacksImpl = callbacks;
        callbacksImpl.state = 4;
        for (DialogFragment2 callback : (Collection<DialogFragment2>) ((Map) callbacksImpl.callbacks).values()) {
            callback.onStop();
        }
    }
}
