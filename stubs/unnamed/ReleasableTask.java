// Stand-in for Firebase Storage's transfer task (StorageTask): a Play services Task with its own success and failure
// listener sets. There is no storage server here, so execute fails the task and its failure listeners are told.
package unnamed;

import android.app.Activity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.ArrayList;
import java.util.concurrent.Executor;

public class ReleasableTask extends Task<Object> {
    public final Object lock = new Object();
    public final TaskCompletionSource<Object> source = new TaskCompletionSource<>();
    public final Listeners successListeners = new Listeners();
    public final Listeners successTask = successListeners;
    public final Listeners failureListeners = new Listeners();
    public final Listeners failureTask = failureListeners;

    // Listeners told when the transfer succeeds or fails (OnSuccessListener / OnFailureListener).
    public static class Listeners {
        public final ArrayList<Object> listeners = new ArrayList<>();

        /**
         * The activity and executor are ignored and the listener is only stored, whereas Storage
         * scopes such listeners to the activity's lifecycle and runs them on the executor.
         */
        public void addListener(Activity activity, Executor executor, Object listener) {
            synchronized (listeners) {
                listeners.add(listener);
            }
        }

        public void addListeners(Activity activity, Executor executor, Object listener) {
            addListener(activity, executor, listener);
        }
    }

    /**
     * Fails at once with no transfer and tells the stored OnFailureListener entries on the calling
     * thread; state is left unchanged, whereas Storage sets it to 64 on failure.
     */
    public void execute() {
        Exception error = new IllegalStateException("No storage server is reachable");
        if (source.trySetException(error)) {
            for (Object listener : new ArrayList<>(failureListeners.listeners)) {
                if (listener instanceof OnFailureListener) {
                    ((OnFailureListener) listener).onFailure(error);
                }
            }
        }
    }

    public void release() {
        synchronized (successListeners.listeners) {
            successListeners.listeners.clear();
        }
        synchronized (failureListeners.listeners) {
            failureListeners.listeners.clear();
        }
    }

    Task<Object> task() {
        return source.getTask();
    }

    /**
     * Storage serves these from its own listener queues and state, whereas here each call goes to
     * the completion source's task, which execute fails.
     */
    @Override public boolean isComplete() { return task().isComplete(); }
    @Override public boolean isSuccessful() { return task().isSuccessful(); }
    @Override public boolean isCanceled() { return task().isCanceled(); }
    @Override public Object getResult() { return task().getResult(); }
    @Override public <X extends Throwable> Object getResult(Class<X> type) throws X { return task().getResult(type); }
    @Override public Exception getException() { return task().getException(); }
    @Override public Task<Object> addOnSuccessListener(OnSuccessListener<? super Object> l) { return task().addOnSuccessListener(l); }
    @Override public Task<Object> addOnSuccessListener(Executor e, OnSuccessListener<? super Object> l) { return task().addOnSuccessListener(e, l); }
    @Override public Task<Object> addOnSuccessListener(Activity a, OnSuccessListener<? super Object> l) { return task().addOnSuccessListener(a, l); }
    @Override public Task<Object> addOnFailureListener(OnFailureListener l) { return task().addOnFailureListener(l); }
    @Override public Task<Object> addOnFailureListener(Executor e, OnFailureListener l) { return task().addOnFailureListener(e, l); }
    @Override public Task<Object> addOnFailureListener(Activity a, OnFailureListener l) { return task().addOnFailureListener(a, l); }
    @Override public Task<Object> addOnCompleteListener(OnCompleteListener<Object> l) { return task().addOnCompleteListener(l); }
    @Override public Task<Object> addOnCompleteListener(Executor e, OnCompleteListener<Object> l) { return task().addOnCompleteListener(e, l); }
    @Override public Task<Object> addOnCanceledListener(OnCanceledListener l) { return task().addOnCanceledListener(l); }
    @Override public <R> Task<R> continueWith(Continuation<Object, R> c) { return task().continueWith(c); }
    @Override public <R> Task<R> continueWith(Executor e, Continuation<Object, R> c) { return task().continueWith(e, c); }
    @Override public <R> Task<R> continueWithTask(Continuation<Object, Task<R>> c) { return task().continueWithTask(c); }
    @Override public <R> Task<R> continueWithTask(Executor e, Continuation<Object, Task<R>> c) { return task().continueWithTask(e, c); }
    @Override public <R> Task<R> onSuccessTask(SuccessContinuation<Object, R> c) { return task().onSuccessTask(c); }
    @Override public <R> Task<R> onSuccessTask(Executor e, SuccessContinuation<Object, R> c) { return task().onSuccessTask(e, c); }

    // The task's internal state as Storage numbers it (64: failed); StatusResult reads it.
    public volatile int state;
}
