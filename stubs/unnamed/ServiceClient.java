// Stand-in for a renamed Play services / Firebase internal (ServiceClient); only the members the code calls.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class ServiceClient {
    public Object account;
    public final Set<Object> scopes = new HashSet<>();
    public boolean connected;
    // Told when sign-in fails (TaggedDelegate3 kind 14).
    public FailureListener failureListener;

    // As the measurement app's worker (its scheduler): tasks run one after the other on its own thread.
    private static final java.util.concurrent.ExecutorService WORKER = java.util.concurrent.Executors.newSingleThreadExecutor();

    public void post(Runnable task) {
        WORKER.execute(task);
    }

    public interface FailureListener {
        void onFailure(ResultData result);
    }

    public void connectService(Object account, Set<Object> scopes) {
        this.account = account;
        connected = true;
    }

    public Set<Object> getScopes() {
        return scopes;
    }

    public Object getService() {
        return null;
    }
    public void onSessionEnd() {
    }

    // As the measurement worker: the number of the next task it is handed, and its logger.
    public static final java.util.concurrent.atomic.AtomicLong NEXT_TASK_INDEX = new java.util.concurrent.atomic.AtomicLong(Long.MIN_VALUE);

    public AppLogger getLog() {
        return AppLogger.getInstance();
    }

    // As the measurement scheduler: the lock its threads end under, the limit of two running threads, and its worker
    // and network threads (SchedulerWorkerThread).
    public final Object lock = new Object();
    public final java.util.concurrent.Semaphore threadLimiter = new java.util.concurrent.Semaphore(2);
    public SchedulerWorkerThread workerThread;
    public SchedulerWorkerThread networkThread;

    // Play's service client under its shrunk member names: b (its logger), d (the tasks waiting for the service),
    // g (binding in progress), i (what turns the service's binder into its interface), k (told when the service
    // dies), n (the bound service's interface).
    public ServiceLogger b;
    public final java.util.ArrayList d = new java.util.ArrayList();
    public boolean g;
    public IBinderConverter i;
    public android.os.IBinder.DeathRecipient k;
    public android.os.IInterface n;
}
