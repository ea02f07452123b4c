// Stand-in for the internals of androidx.work.Worker that the shrinker inlined (ActionRunnable2 kind 7 is its
// startWork body): the result future and the work the subclass does, on the public ListenableWorker base.
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class Worker extends ListenableWorker {
    public SettableFuture mFuture;

    public Worker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public abstract Object doWork();

    // Runs doWork on the background executor; the returned future gets its result or its error.
    @Override
    public ListenableFuture<ListenableWorker.Result> startWork() {
        mFuture = SettableFuture.create();
        getBackgroundExecutor().execute(new ActionRunnable2(this, (byte) 7));
        return mFuture;
    }
}
