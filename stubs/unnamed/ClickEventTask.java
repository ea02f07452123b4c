// Stand-in for a merged renamed runnable chosen by kind; each part adds the case of the kind its code constructs.
package unnamed;

public class ClickEventTask implements Runnable {
    public final Object first;
    public final Object second;
    public final byte kind;

    public ClickEventTask(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5: {
                // ConstraintTrackingWorker: its delegate's work finished; pass the delegate's result on, or ask for
                // a retry when the worker was stopped meanwhile.
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) first;
                LessonResult delegateFuture = (LessonResult) second;
                synchronized (worker.b) {
                    if (worker.c) {
                        worker.d.set(new RetryToken());
                        return;
                    }
                    try {
                        worker.d.set(delegateFuture.get());
                    } catch (Exception e) {
                        worker.d.set(new FailureResult(WorkInputs.EMPTY));
                    }
                }
                return;
            }
            case 25: {
                // App Check's start: the stored token, if any, becomes the current one; then the start task ends.
                AppCheckTokenManager manager = (AppCheckTokenManager) first;
                AppCheckToken stored = manager.storage.retrieveToken();
                if (stored != null) {
                    manager.currentToken = stored;
                }
                ((com.google.android.gms.tasks.TaskCompletionSource) second).setResult(null);
                return;
            }
            default:
                return;
        }
    }
}
