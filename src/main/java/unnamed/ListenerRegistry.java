/*
 * Looks up a subscription by token while holding the lock, then forwards an event to its callback
 * outside the lock. For callback id 4 it also launches a task on the provider's owner scope that
 * releases the token.
 */
package unnamed;

import android.os.Build;

import java.util.LinkedHashMap;

public final class ListenerRegistry {
    public final Provider5 provider;
    public final Object lock;
    public final LinkedHashMap subscriptions;

    public ListenerRegistry(Provider5 provider) {
        this.provider = provider;
        this.lock = new Object();
        this.subscriptions = new LinkedHashMap();
    }

    public final void dispatchEvent(int callbackId, String token, boolean allow) {
        Subscription3 subscription;
        // Fails with NullPointerException on a null token before the lock is taken.
        token.getClass();
        synchronized (this.lock) {
            LinkedHashMap map = this.subscriptions;
            Key2 key = new Key2(token);
            subscription = (Subscription3)map.get(key);
        }
        // An unknown token is ignored: no callback is made and no release task is launched.
        if (subscription != null) {
            subscription.callback.onEvent(new GraphCameraError(callbackId, allow));
            if (callbackId == 4) {
                SuspendFunction2 owner = (SuspendFunction2) this.provider.get();
                // The release task is launched only on API level 36 or lower.
                if (Build.VERSION.SDK_INT <= 36) {
                    CoroutineLauncher.launch(owner.scope, null, null, new TokenReleaseTask(owner, token, null), 3);
                }
            }
        }
    }
}
