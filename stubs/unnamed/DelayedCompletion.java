// Stand-in for the translate model loader's delay task (renamed): when it runs, the waiting task completes.
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public class DelayedCompletion implements Runnable {
    public final TaskCompletionSource source;
    public final byte kind;

    public DelayedCompletion(TaskCompletionSource source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        source.trySetResult(null);
    }
}
