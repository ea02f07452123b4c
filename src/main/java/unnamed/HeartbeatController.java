/*
 * Decides when a heartbeat is due and schedules heartbeat work. A LazyProvider defers opening the
 * per-app HeartbeatStorage until first use, and getHeartbeatCode checks and updates that store
 * under locks. The Task-returning methods run a HeartbeatCallable on the supplied executor, but
 * only when the device user is unlocked.
 */
package unnamed;

import android.content.Context;
import android.os.UserManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartbeatController implements HeartbeatInfoSource, HeartbeatRecorder {
    public final Context context;
    public final PlatformInfoProvider dependency;
    public final Executor executor;
    public final Set keys;
    /**
     * Wraps a StoreFactory built from the context and app id, so the storage is created only when
     * get() is first called.
     */
    public final LazyProvider lazyStore;

    public HeartbeatController(Context context, String appId, Set keys, PlatformInfoProvider dependency, Executor executor) {
        StoreFactory provider = new StoreFactory(context, appId, (byte) 0);
        LazyProvider lazyStore = new LazyProvider(provider);
        this.lazyStore = lazyStore;
        this.keys = keys;
        this.executor = executor;
        this.dependency = dependency;
        this.context = context;
    }

    public final int getHeartbeatCode() {
        // Locking this, and then the storage, makes the check-then-update one step, so two
        // concurrent callers cannot both record the same heartbeat.
        synchronized (this) {
            long currentTimeMillis = System.currentTimeMillis();
            HeartbeatStorage storage = (HeartbeatStorage) this.lazyStore.get();
            boolean shouldSend;
            synchronized (storage) {
                shouldSend = storage.shouldSend(HeartbeatStorage.GLOBAL_KEY, currentTimeMillis);
            }
            if (!shouldSend) {
                // Returns 1 when no heartbeat is due and 3 after recording today's date in
                // storage.
                return 1;
            }
            synchronized (storage) {
                String date = HeartbeatStorage.formatDate(System.currentTimeMillis());
                storage.store.update(new UpdateTask(storage, date));
            }
        }
        return 3;
    }

    public final Task loadHeartbeats() {
        if (!this.context.getSystemService(UserManager.class).isUserUnlocked()) {
            // While the user is locked, the caller gets an already-completed task with an empty
            // string, and storage is not touched.
            return Tasks.forResult("");
        }
        HeartbeatCallable callable = new HeartbeatCallable(this, (byte) 0);
        Executor executor = this.executor;
        return Tasks.call(executor, callable);
    }

    public final void registerHeartbeat() {
        // With no registered keys or a locked user, nothing is scheduled. The completed tasks
        // built there are discarded.
        if (this.keys.size() <= 0) {
            Tasks.forResult(null);
        } else if (!this.context.getSystemService(UserManager.class).isUserUnlocked()) {
            Tasks.forResult(null);
        } else {
            // Kind 1 of HeartbeatCallable is the registering job, and kind 0 in loadHeartbeats is
            // the loading job.
            HeartbeatCallable callable = new HeartbeatCallable(this, (byte) 1);
            Tasks.call(this.executor, callable);
        }
    }
}
