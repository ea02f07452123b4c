/*
 * Relays completion, error and success signals to downstream unchanged. The inherited atomic
 * reference holds the upstream handle stored through ReleaseHelper.setOnce, and release frees both
 * that handle and the resources bag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResourceObserver extends AtomicReference implements ResultObserver, Releasable {

    public final ResultObserver downstream;

    public final ResourceBag resources;

    public ResourceObserver(ResultObserver downstream) {
        this.downstream = downstream;
        this.resources = new ResourceBag();
    }

    @Override
    public final void release() {
        // The stored upstream handle is released first, then the bag.
        ReleaseHelper.release(this);
        ReleaseHelper.release(this.resources);
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onSubscribe(Releasable releasable) {
        ReleaseHelper.setOnce(this, releasable);
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public final void onSuccess(Object obj) {
        this.downstream.onSuccess(obj);
    }
}
