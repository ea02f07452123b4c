/*
 * An observer with two modes, fixed at construction by the dispose byte. Mode 1 forwards a
 * SingleResultObserver's events, and on an error it asks resumeFunction for a fallback
 * ResumableSource and subscribes the same downstream to it. Mode 0 wraps a Cancellable: on its
 * first error it switches to an empty queue and completes, and any later error is passed on. Both
 * modes keep the current upstream disposable in this AtomicReference through DisposableRefs.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResumeMaybeObserver extends AtomicReference<Disposable2>
        implements Cancellable, Disposable2, SingleResultObserver {
    public final Object source;
    /**
     * In mode 1 it maps an error to the fallback source; in mode 0 it is only null-checked.
     */
    public final ValueMapper2 resumeFunction;
    // 0: wraps a Cancellable downstream, 1: wraps a SingleResultObserver downstream
    public final byte dispose;
    /**
     * In mode 0 it starts false and is set once the first error has been absorbed. In mode 1 it
     * starts true, so every error goes to the resume path.
     */
    public boolean onComplete;

    public ResumeMaybeObserver(Cancellable source, Assert resumeFunction) {
        this.dispose = 0;
        this.source = source;
        this.resumeFunction = resumeFunction;
    }

    public ResumeMaybeObserver(SingleResultObserver source, ValueMapper2 resumeFunction) {
        this.dispose = 1;
        this.source = source;
        this.resumeFunction = resumeFunction;
        this.onComplete = true;
    }

    @Override
    public final void dispose() {
        switch (dispose) {
            case 0:
                DisposableRefs.dispose(this);
                break;
            default:
                DisposableRefs.dispose(this);
                break;
        }
    }

    @Override
    public final void onComplete() {
        switch (dispose) {
            case 0:
                ((Cancellable) source).onComplete();
                break;
            default:
                ((SingleResultObserver) source).onComplete();
                break;
        }
    }

    @Override
    public final void onSubscribe(Disposable2 p) {
        switch (dispose) {
            case 0:
                // Mode 0 just swaps in the new disposable, while mode 1 passes itself downstream
                // only on the first subscription that setOnce accepts.
                DisposableRefs.replace(this, p);
                break;
            default:
                if (DisposableRefs.setOnce(this, p)) {
                    ((SingleResultObserver) source).onSubscribe(this);
                }
                break;
        }
    }

    @Override
    public final void onError(Throwable e) {
        final byte mode = dispose;
        final ValueMapper2 resumeFunction = this.resumeFunction;
        final Object source = this.source;
        final ResumableSource next;
        switch (mode) {
            case 0:
                final Cancellable cancellable = (Cancellable) source;
                // A second error in mode 0 is not absorbed again; it goes straight downstream.
                if (onComplete) {
                    cancellable.onError(e);
                } else {
                    onComplete = true;
                    try {
                        ((Assert) resumeFunction).getClass();
                    } catch (final Throwable ex) {
                        FatalErrors.rethrowIfFatal(ex);
                        cancellable.onError(new CompositeFailure(e, ex));
                        return;
                    }
                    try {
                        // Subscribes to the empty queue and then signals completion, which turns
                        // the first error into a normal finish.
                        onSubscribe(EmptyQueue.INSTANCE);
                        onComplete();
                    } catch (final NullPointerException ex) {
                        // Any other failure is reported to the global handler and rethrown wrapped
                        // as a NullPointerException, since onError cannot declare checked
                        // exceptions.
                        throw ex;
                    } catch (final Throwable ex2) {
                        FatalErrors.rethrowIfFatal(ex2);
                        GlobalErrorHandler.onError(ex2);
                        final NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                        npe.initCause(ex2);
                        throw npe;
                    }
                }
                return;
            default:
                final SingleResultObserver observer = (SingleResultObserver) source;
                if (onComplete || e instanceof Exception) {
                    try {
                        // If the resume function throws or returns null, the downstream gets a
                        // CompositeFailure that carries both the original error and the new one.
                        final Object n = resumeFunction.apply_2(e);
                        NullChecks.requireNonNull(n, "The resumeFunction returned a null MaybeSource");
                        next = (ResumableSource) n;
                    } catch (final Throwable t) {
                        FatalErrors.rethrowIfFatal(t);
                        observer.onError(new CompositeFailure(e, t));
                        return;
                    }
                    // Clears the held disposable before the fallback subscribes; this observer is
                    // handed to the OfferHandler together with the downstream.
                    DisposableRefs.replace(this, null);
                    next.subscribe(new OfferHandler((byte) 1, observer, this, false));
                } else {
                    observer.onError(e);
                }
        }
    }

    @Override
    public final void onSuccess(final Object t) {
        ((SingleResultObserver) source).onSuccess(t);
    }
}
