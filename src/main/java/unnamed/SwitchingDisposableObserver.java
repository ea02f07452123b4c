/*
 * One observer serves three downstream shapes chosen by mode. Modes 0 and 1 forward to a
 * SingleResultObserver, and every other mode forwards to a ValueObserver. Mode 0 passes completion
 * through as completion. Mode 1 and the others turn completion into onSuccess(TRUE) and any
 * success into onSuccess(FALSE), discarding the value. Every mode except 1 replaces upstream with
 * DisposedState.DISPOSED on dispose or a terminal event.
 */
package unnamed;

public final class SwitchingDisposableObserver implements CompletionObserver, Disposable2, SingleResultObserver {

    // Selects which downstream contract this observer forwards to
    public final byte mode;
    public final Object downstream;
    /**
     * Set only in onSubscribe, so dispose must not be called before a subscription has stored an
     * upstream.
     */
    public Disposable2 upstream;

    public SwitchingDisposableObserver(final Object downstream, final byte mode) {
        this.mode = mode;
        this.downstream = downstream;
    }

    @Override
    public final void dispose() {
        switch (this.mode) {
            case 0: {
                // The real upstream is disposed first and then replaced by the DISPOSED marker.
                this.upstream.dispose();
                this.upstream = DisposedState.DISPOSED;
                return;
            }
            case 1: {
                this.upstream.dispose();
                // Mode 1 disposes but keeps its reference to the upstream.
                return;
            }
            default: {
                this.upstream.dispose();
                this.upstream = DisposedState.DISPOSED;
                return;
            }
        }
    }

    @Override
    public final void onComplete() {
        switch (this.mode) {
            case 0: {
                this.upstream = DisposedState.DISPOSED;
                ((SingleResultObserver) this.downstream).onComplete();
                return;
            }
            case 1: {
                ((SingleResultObserver) this.downstream).onSuccess(Boolean.TRUE);
                return;
            }
            default: {
                this.upstream = DisposedState.DISPOSED;
                ((ValueObserver) this.downstream).onSuccess(Boolean.TRUE);
                return;
            }
        }
    }

    @Override
    public final void onSubscribe(final Disposable2 upstream) {
        switch (this.mode) {
            case 0: {
                // DisposedState.validate judges the incoming upstream against the current one.
                // Only when it passes is the upstream stored and this observer handed downstream
                // as its Disposable.
                if (DisposedState.validate(this.upstream, upstream)) {
                    this.upstream = upstream;
                    ((SingleResultObserver) this.downstream).onSubscribe(this);
                }
                return;
            }
            case 1: {
                if (DisposedState.validate(this.upstream, upstream)) {
                    this.upstream = upstream;
                    ((SingleResultObserver) this.downstream).onSubscribe(this);
                }
                return;
            }
            default: {
                if (DisposedState.validate(this.upstream, upstream)) {
                    this.upstream = upstream;
                    ((ValueObserver) this.downstream).onSubscribe(this);
                }
                return;
            }
        }
    }

    @Override
    public final void onError(final Throwable t) {
        switch (this.mode) {
            case 0: {
                this.upstream = DisposedState.DISPOSED;
                ((SingleResultObserver) this.downstream).onError(t);
                return;
            }
            case 1: {
                ((SingleResultObserver) this.downstream).onError(t);
                return;
            }
            default: {
                this.upstream = DisposedState.DISPOSED;
                ((ValueObserver) this.downstream).onError(t);
                return;
            }
        }
    }

    @Override
    public final void onSuccess(final Object o) {
        switch (this.mode) {
            case 1: {
                ((SingleResultObserver) this.downstream).onSuccess(Boolean.FALSE);
                return;
            }
            default: {
                this.upstream = DisposedState.DISPOSED;
                ((ValueObserver) this.downstream).onSuccess(Boolean.FALSE);
                return;
            }
        }
    }

}
