// Stand-in for the media browser service's death watch on a client's binder: when the client dies, its
// record is dropped from the registry that holds it.
package unnamed;

import android.os.IBinder;

public class BinderWatcher implements IBinder.DeathRecipient {
    public final BinderRegistry registry;
    public final IBinder binder;

    public BinderWatcher(BinderRegistry registry, IBinder binder) {
        this.registry = registry;
        this.binder = binder;
    }

    @Override
    public void binderDied() {
        registry.watchers.remove(binder);
    }
}
