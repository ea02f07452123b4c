/*
 * Observer that keeps the upstream disposable it is handed and forwards b calls and errors to a. c
 * stores a new upstream only when DisposableValidator.p accepts it, and then passes this observer
 * to a.f. cancel calls set(4), clears b and calls a on the stored upstream.
 */
package unnamed;

public final class ReactiveSubscriber extends DeferredScalarDisposable implements CancellableObserver {

    public UpstreamDisposable upstream;

    @Override
    public final void b() {
        a.b();
    }

    @Override
    public final void c(UpstreamDisposable disposable) {
        if (DisposableValidator.p(upstream, disposable)) {
            this.upstream = disposable;
            a.f(this);
        }
    }

    @Override
    public final void cancel() {
        set(4);
        b = null;
        upstream.a();
    }

    @Override
    public final void onError(Throwable throwable) {
        a.onError(throwable);
    }

    public ReactiveSubscriber(DownstreamObserver emitter) {
        super(emitter);
    }
}
