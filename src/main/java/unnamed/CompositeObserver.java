/*
 * Implements one observer for three roles chosen by kind: 0 forwards the single terminal event of
 * a wrapped SingleResultObserver, 1 is an inner source of a MergeCoordinator, and any other kind
 * is an inner source of a CompletableMerger. The AtomicReference value is the upstream
 * Disposable2, set once in onSubscribe and replaced by DisposableState.DISPOSED when the observer
 * is disposed or terminates. For the merge role, the coordinator's own integer works as a drain
 * counter: the caller that moves it from 0 to 1 emits directly, and other callers queue their item
 * and bump the counter so that drainLoop delivers it. onSuccess treats the target as a
 * MergeCoordinator whatever the kind.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class CompositeObserver extends AtomicReference implements Disposable2, SingleResultObserver, CompletionObserver {
    /**
     * 0 when built around a SingleResultObserver; the AtomicInteger constructor takes the kind
     * from its caller, and its target must be the coordinator or merger that the kind's branches
     * cast it to.
     */
    public final byte kind;
    public final Object target;

    public CompositeObserver(AtomicInteger ref, byte kind) {
        this.kind = kind;
        this.target = ref;
    }
    public CompositeObserver(SingleResultObserver observer) {
        this.kind = 0;
        this.target = observer;
    }

    @Override
    public final void dispose() {
        // Every kind disposes the same way, by swapping the held upstream for DISPOSED.
        switch (this.kind) {
            case 0:
                DisposableState.dispose(this);
                return;
            case 1:
                DisposableState.dispose(this);
                return;
            default:
                DisposableState.dispose(this);
        }
    }

    @Override
    public final void onCancel() {

        byte type = this.kind;
        Object obj = this.target;

        switch (type) {
            case 0: {
                DisposableState disposed = DisposableState.DISPOSED;

                if (this.get() != disposed) {
                    // getAndSet lets only one terminal caller see a non-DISPOSED previous value,
                    // so the wrapped observer is notified at most once.
                    Disposable2 previous = (Disposable2)this.getAndSet(disposed);
                    if (previous != disposed) {
                        try {
                            ((SingleResultObserver)obj).onCancel();
                        } finally {
                            // Inside finally, the upstream is disposed even if the wrapped
                            // onCancel throws; null means onSubscribe never ran.
                            if (previous != null) {
                                previous.dispose();
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                MergeCoordinator observable = (MergeCoordinator)obj;
                // Integer.MAX_VALUE means unbounded concurrency, in which case no replacement
                // request is made upstream after a source ends.
                int maxCons = observable.maxConcurrency;

                AtomicInteger remainingObservers = observable.active;

                observable.disposables.delete(this);

                // Fast path: if no drain is running, the CAS from 0 to 1 claims exclusive emission
                // for this thread.
                if (observable.get() == 0) {
                    boolean success = observable.compareAndSet(0, 1);
                    if (success) {
                        // True when this was the last active inner source.
                        boolean allObserving = remainingObservers.decrementAndGet()  == 0;
                        ItemQueue queue = (ItemQueue)observable.queueRef.get();

                        // If sources remain active or items wait in the queue, the merge goes on:
                        // one more upstream item is requested, and the claim is released. A
                        // counter still above zero after the decrement means other threads added
                        // work meanwhile, so drainLoop runs.
                        if (!allObserving || !(queue == null || queue.isEmpty())) {
                            if (maxCons != Integer.MAX_VALUE) {
                                observable.upstream.request(1);
                            }

                            int serial = observable.decrementAndGet();

                            if (serial == 0) {
                                return;
                            } else {
                                observable.drainLoop();
                                return;
                            }
                        }

                        // Last source finished with nothing queued: the downstream ends with the
                        // collected error if there is one, otherwise it completes.
                        ErrorHolder errors = observable.errors;
                        Throwable throwable = ThrowableAggregator.takeException(errors);

                        // Send termination event
                        DownstreamSubscriber observer2 = observable.downstream;
                        if (throwable != null) {
                            observer2.onError(throwable);
                        } else {
                            observer2.onComplete();
                        }
                        return;
                    }
                }

                // Slow path, where another thread holds the drain: the active count is lowered
                // here and drain takes over delivery.
                remainingObservers.decrementAndGet();

                if (maxCons != Integer.MAX_VALUE) {
                    observable.upstream.request(1);
                }

                observable.drain();
                return;
            }
            default: {
                CompletableMerger merger = (CompletableMerger)obj;
                merger.disposables.delete(this);
                merger.onCancel();
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {

        byte type = this.kind;
        Object obj = this.target;

        switch (type) {
            case 0: {
                // A null error is replaced so the wrapped observer never receives null.
                Throwable error = throwable == null
                        ? new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
                        : throwable;

                Object disposableSet = this.get();
                DisposableState disposable = DisposableState.DISPOSED;

                // Only the first terminal event reaches the wrapped observer; an error arriving
                // after disposal or termination goes to ErrorHooks instead.
                if (disposableSet != disposable) {
                    Disposable2 previous = (Disposable2)this.getAndSet(disposable);
                    if (previous != disposable) {
                        try {
                            ((SingleResultObserver)obj).onError(error);
                        } finally {
                            if (previous != null) {
                                previous.dispose();
                            }
                        }
                        return;
                    }
                }

                ErrorHooks.onError(throwable);
                return;
            }
            case 1: {
                MergeCoordinator observable = (MergeCoordinator)obj;
                DisposableSet subscription = observable.disposables;
                subscription.delete(this);
                ErrorHolder errorsAggregator = observable.errors;
                // When the error is accepted, the upstream and every other inner source are
                // cancelled so the merge stops, and drain delivers the stored error; otherwise it
                // is reported to ErrorHooks.
                if (ThrowableAggregator.addException(errorsAggregator, throwable)) {
                    observable.upstream.cancel();
                    subscription.dispose();
                    observable.active.decrementAndGet();
                    observable.drain();
                } else
                    ErrorHooks.onError(throwable);
                return;
            }
            default: {
                CompletableMerger merger = (CompletableMerger)obj;
                merger.disposables.delete(this);
                merger.onError(throwable);
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable2 disposable) {
        switch (this.kind) {
            case 1:
                // setOnce stores the upstream disposable; both branches behave the same.
                DisposableState.setOnce(this, disposable);
                break;
            default:
                DisposableState.setOnce(this, disposable);
        }
    }

    @Override
    public final String toString() {
        // Only the wrapping kind adds its class name around the held value.
        switch (this.kind) {
            case 0:
                return TextJoiner.concat(CompositeObserver.class.getSimpleName(), "{", super.toString(), "}");
            default:
                return super.toString();
        }
    }

    @Override
    public final void onSuccess(Object obj) {

        MergeCoordinator observable = (MergeCoordinator)this.target;

        AtomicInteger remaining = observable.active;
        // Remove this observer from the active set
        observable.disposables.delete(this);

        if (observable.get() == 0) {
            boolean success = observable.compareAndSet(0, 1);
            if (success) {
                boolean allObserving = (remaining.decrementAndGet() == 0);

                // Outstanding downstream demand lets the item be emitted at once instead of
                // queued.
                if (observable.requested.get() != 0) {
                    DownstreamSubscriber observer = observable.downstream;

                    observer.onNext(obj);

                    AtomicReference queueReference = observable.queueRef;
                    ItemQueue queue = (ItemQueue)queueReference.get();

                    if (!allObserving || !(queue == null || queue.isEmpty())) {
                        // The emitted item is counted against the outstanding demand, and upstream
                        // is asked for one more source unless concurrency is unbounded.
                        RequestCounter.produced(observable.requested, 1);
                        // Request one more item from upstream
                        if (observable.maxConcurrency != Integer.MAX_VALUE) {
                            observable.upstream.request(1);
                        }
                    } else {
                        ErrorHolder errorsAggregator = observable.errors;
                        Throwable exception = ThrowableAggregator.takeException(errorsAggregator);

                        if (exception != null) {
                            observer.onError(exception);
                        } else {
                            observer.onComplete();
                        }

                        return;
                    }
                } else {
                    // With no demand the item is buffered; the lock matches the one taken by the
                    // slow path below, since both offer to the same shared queue.
                    ItemQueue queue = observable.getOrCreateQueue();

                    synchronized (queue) {
                        queue.offer(obj);
                    }
                }

                // Releases the claim, e.g. counter 1 to 0 returns; if another thread had raised it
                // to 2, the decrement gives 1 and drainLoop delivers that thread's work.
                if (observable.decrementAndGet() == 0)
                    return;
                observable.drainLoop();
                return;
            }
        }

        ItemQueue queue = observable.getOrCreateQueue();

        synchronized (queue) {
            queue.offer(obj);
        }

        observable.active.decrementAndGet();
        // A non-zero previous value means a drain is running and will see the increment and loop;
        // only the caller that moves the counter from 0 drains itself.
        if (observable.getAndIncrement() != 0) {
            return;
        }
        observable.drainLoop();
    }

}
