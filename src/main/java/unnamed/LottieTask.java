/*
 * Holds the single result of a composition load, either a value or an error, and delivers it to
 * success or failure listeners. The result comes from the constructor in one of three ways: a
 * ready value, a callable run inline, or a callable handed to a shared background executor inside
 * a CallbackFutureTask that points back at this task. setResult accepts only the first result. It
 * notifies listeners at once when called on the main thread and otherwise posts notifyListeners
 * there. A listener added after the result exists is called immediately on the adding thread and
 * is still kept.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class LottieTask {
    public static Executor executor;
    /**
     * The sets keep insertion order and ignore a listener that is added twice.
     */
    public final LinkedHashSet successListeners = new LinkedHashSet(1);
    public final LinkedHashSet failureListeners = new LinkedHashSet(1);

    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * The field is volatile so that a result written on a worker thread is visible to
     * notifyListeners on the main thread.
     */
    public volatile ErrorOrValue result = null;

    static {
        // The executor is chosen once, when the class loads, so the property has to be set before
        // the class is first used.
        if ("true".equals(System.getProperty("lottie.testing.directExecutor"))) {
            executor = new TaggedExecutor((byte) 2);
        } else {
            executor = Executors.newCachedThreadPool(new BackgroundThreadFactory());
        }
    }

    public LottieTask(CompositionHolder value) {
        setResult(new ErrorOrValue(value));
    }

    public LottieTask(Callable callable, boolean runNow) {
        if (runNow) {
            try {
                setResult((ErrorOrValue) callable.call());
            } catch (Throwable th) {
                setResult(new ErrorOrValue(th));
            }
            return;
        }
        Executor executor2 = executor;
        CallbackFutureTask callbackFutureTask = new CallbackFutureTask(callable);
        // The owner is set before execute, so it is already in place when the background thread
        // starts.
        callbackFutureTask.owner = this;
        executor2.execute(callbackFutureTask);
    }

    public final synchronized void addFailureListener(ResultCallback4 resultCallback4) {
        Throwable th;
        ErrorOrValue errorOrValue = this.result;
        // A listener added after a failure is called immediately, on the caller's thread, while
        // the lock is held.
        if (errorOrValue != null && (th = errorOrValue.error) != null) {
            resultCallback4.onResult(th);
        }
        this.failureListeners.add(resultCallback4);
    }

    public final synchronized void addSuccessListener(ResultCallback4 resultCallback4) {
        CompositionHolder value;
        ErrorOrValue errorOrValue = this.result;
        if (errorOrValue != null && (value = errorOrValue.value) != null) {
            resultCallback4.onResult(value);
        }
        this.successListeners.add(resultCallback4);
    }

    /**
     * The listener set is copied under the lock and each listener is called in insertion order. A
     * value takes precedence, so failure listeners run only when value is null. With no failure
     * listeners, the error is only logged.
     */
    public final void notifyListeners() {
        ErrorOrValue errorOrValue = this.result;
        if (errorOrValue == null) {
            return;
        }
        CompositionHolder value = errorOrValue.value;
        int i = 0;
        if (value != null) {
            synchronized (this) {
                ArrayList arrayList = new ArrayList(this.successListeners);
                int size = arrayList.size();
                while (i < size) {
                    Object obj = arrayList.get(i);
                    i++;
                    ((ResultCallback4) obj).onResult(value);
                }
            }
            return;
        }
        Throwable th = errorOrValue.error;
        synchronized (this) {
            ArrayList arrayList2 = new ArrayList(this.failureListeners);
            if (arrayList2.isEmpty()) {
                Logger.error("Lottie encountered an error but no failure listener was added:");
                return;
            }
            int size2 = arrayList2.size();
            while (i < size2) {
                Object obj2 = arrayList2.get(i);
                i++;
                ((ResultCallback4) obj2).onResult(th);
            }
        }
    }

    public final void setResult(ErrorOrValue errorOrValue) {
        if (this.result != null) {
            Logger2.error("A task may only be set once.");
            return;
        }
        this.result = errorOrValue;
        // Either way, notifyListeners runs on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyListeners();
        } else {
            this.mainThreadHandler.post(new ActionTask2(this, (byte) 17));
        }
    }
}
