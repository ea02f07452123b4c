/*
 * Runs as a Completable source whose behaviour depends on kind: 0 runs a CheckedAction, 1 calls a
 * CheckedCallable and discards its result, and any other value subscribes to a wrapped
 * DeferredCompletable through a DelegatingObserver. For kinds 0 and 1, the observer gets a
 * CancelHandle before the work runs. Completion or error is delivered only if that handle is still
 * undisposed; an error after disposal goes to ErrorHooks instead.
 */
package unnamed;

public final class TaskEmitter extends CompletableTask {
    public final Object target;
    public final byte kind;

    public TaskEmitter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void subscribe(CompletionObserver emitter) {
        byte kind = this.kind;
        NoOpRunnable scheduler = RxActions.EMPTY_RUNNABLE;
        Object target = this.target;
        switch (kind) {
            case 0: {
                CancelHandle guard = new CancelHandle(scheduler);
                emitter.onSubscribe(guard);
                try {
                    ((CheckedAction) target).run();
                } catch (Throwable error) {
                    // rethrowIfFatal runs before any delivery, so an error it rethrows never
                    // reaches the observer or ErrorHooks.
                    FatalErrors.rethrowIfFatal(error);
                    if (!guard.isDisposed()) {
                        emitter.onError(error);
                        return;
                    }
                    ErrorHooks.onError(error);
                    return;
                }
                // A dispose during the action suppresses onComplete, so the observer sees no
                // terminal event.
                if (!guard.isDisposed()) {
                    emitter.onComplete();
                }
                return;
            }
            case 1: {
                CancelHandle guard = new CancelHandle(scheduler);
                emitter.onSubscribe(guard);
                // The callable's return value is ignored; only success or failure counts.
                try {
                    ((CheckedCallable) target).call();
                } catch (Throwable error) {
                    FatalErrors.rethrowIfFatal(error);
                    if (!guard.isDisposed()) {
                        emitter.onError(error);
                        return;
                    }
                    ErrorHooks.onError(error);
                    return;
                }
                if (!guard.isDisposed()) {
                    emitter.onComplete();
                }
                return;
            }
            // The target must be a DeferredCompletable here, or the cast throws
            // ClassCastException.
            default:
                ((DeferredCompletable) target).subscribe(new DelegatingObserver(this, emitter));
                return;
        }
    }
}
