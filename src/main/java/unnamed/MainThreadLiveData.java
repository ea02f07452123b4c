/*
 * Value holder whose postValue may be called from any thread. The value is stored under dataLock,
 * and delivery is handed to the main thread through a shared handler that is created on first use.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadLiveData extends ObservableData {
    public final void postValue(Object obj) {
        boolean z;
        synchronized (this.dataLock) {
            // Only a call that finds no pending value posts the runnable. While one is pending,
            // later calls just replace it, so postValue(a) then postValue(b) posts once and the
            // runnable finds b.
            z = this.pendingData == NOT_SET;
            this.pendingData = obj;
        }
        if (z) {
            final Runnable runnable = this.postValueRunnable;
            TaskExecutor executor = TaskExecutor.INSTANCE;
            if (executor.mainHandler == null) {
                Object lock = executor.lock;
                synchronized (lock) {
                    // Checked again under the lock so two threads racing here create only one
                    // handler.
                    if (executor.mainHandler == null) {
                        executor.mainHandler = MainThreadHandler.createAsync(Looper.getMainLooper());
                    }
                }
            }
            executor.mainHandler.post(runnable);
        }
    }

    // The holder hears every value from now on (main thread); removeStatus stops it.
    public final void addStatus(StatusHolder holder) {
        observeForever(holder);
    }

    public final void removeStatus(StatusHolder holder) {
        removeObserver(holder);
    }

    public MainThreadLiveData() {
    }

    public MainThreadLiveData(Object obj) {
        super(obj);
    }
}
