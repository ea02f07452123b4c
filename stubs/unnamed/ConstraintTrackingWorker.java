// Stand-in for the internals of androidx.work's ConstraintTrackingWorker (work-runtime's own code, inlined by the
// shrinker into TaskDispatcher2 kind 2): the worker that checks its work spec's constraints and then runs the worker
// named in its input data. Fields keep the names the inlined code reads: a the parameters, b the lock, c stopped,
// d the result future, e the delegate.
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ConstraintTrackingWorker {
    public final Context context;
    public final Params a;
    public final Object b = new Object();
    public volatile boolean c;
    public final WorkResultFuture d = new WorkResultFuture();
    public DelegateWorker e;

    /** The worker's parameters: its id, its input data and the executor its listeners run on. */
    public static final class Params {
        public final UUID id;
        public final AnalyticsEvent inputData;
        public final Executor backgroundExecutor;

        public Params(UUID id, AnalyticsEvent inputData, Executor backgroundExecutor) {
            this.id = id;
            this.inputData = inputData;
            this.backgroundExecutor = backgroundExecutor;
        }
    }

    /** Makes the delegate worker from its class name, or gives null when that class cannot be made. */
    public static final class Factory {
        public DelegateWorker a(Context context, String className, Params params) {
            try {
                Class<?> type = Class.forName(className);
                return (DelegateWorker) type.getConstructor(Context.class, Params.class).newInstance(context, params);
            } catch (Throwable th) {
                return null;
            }
        }
    }

    private final Factory factory = new Factory();

    public ConstraintTrackingWorker(Context context, Params params) {
        this.context = context;
        this.a = params != null ? params
                : new Params(UUID.randomUUID(), new AnalyticsEvent(new HashMap()), Executors.newSingleThreadExecutor());
    }

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public AnalyticsEvent getInputData() {
        return a.inputData;
    }

    public UUID getId() {
        return a.id;
    }

    public Executor getBackgroundExecutor() {
        return a.backgroundExecutor;
    }

    public Factory getWorkerFactory() {
        return factory;
    }

    /** Stops the worker: a delegate that fails afterwards asks for a retry. */
    public void onStopped() {
        synchronized (b) {
            c = true;
        }
    }
}
