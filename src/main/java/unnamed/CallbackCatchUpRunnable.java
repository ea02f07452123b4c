package unnamed;

import android.os.Bundle;

/**
 * Brings a lifecycle callback that was added late up to its host's state: 1 created (with its part of the
 * saved bundle), 2 started, 3 resumed, 4 stopped, 5 destroyed.
 */
public final class CallbackCatchUpRunnable implements Runnable {
    public final LifecycleCallbacks host;
    public final DialogFragment2 callback;
    public final String tag;
    public final byte kind;

    public CallbackCatchUpRunnable(LifecycleCallbacks host, DialogFragment2 callback, String tag, byte kind) {
        this.host = host;
        this.callback = callback;
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public final void run() {
        int state = host.state;
        if (state > 0) {
            Bundle saved = host.host instanceof Bundle ? ((Bundle) host.host).getBundle(tag) : null;
            callback.onCreate(saved);
        }
        if (state >= 2) callback.onStart();
        if (state >= 3) callback.onResume();
        if (state >= 4) callback.onStop();
        if (state >= 5) callback.onDestroy();
    }
}
