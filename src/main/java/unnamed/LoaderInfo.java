/*
 * Binds one SemaphoreLoader to this observable holder, and construction registers the holder as
 * the loader's listener, failing if one is already set. Activation marks the loader started,
 * clears its reset and abandoned flags, drains its semaphore permits and forces a load;
 * deactivation only clears started. pendingFirst and pendingSecond hold an observer and an owner
 * to attach later through dispatchPendingState, and removing any observer forgets them.
 */
package unnamed;

import androidx.lifecycle.Observer;

public final class LoaderInfo extends MainThreadLiveData {

    public final SemaphoreLoader session;

    public LoadObserver pendingFirst;
    public ObserverOwner pendingSecond;

    public LoaderInfo(SemaphoreLoader loader) {
        this.session = loader;
        if (loader.listener != null) {
            Logger2.fail("There is already a listener registered");
            throw null;
        } else {
            loader.listener = this;
        }
    }

    @Override
    public final void onActive() {
        SemaphoreLoader loader = this.session;
        loader.started = true;
        loader.reset = false;
        loader.abandoned = false;
        loader.semaphore.drainPermits();
        loader.forceLoad();
    }

    @Override
    public final void onInactive() {
        session.started = false;
    }

    @Override
    public final void removeObserver(Observer observer) {
        super.removeObserver(observer);
        this.pendingSecond = null;
        this.pendingFirst = null;
    }

    public final void dispatchPendingState() {
        ObserverOwner owner = this.pendingSecond;
        LoadObserver observer = this.pendingFirst;
        if (owner != null && observer != null) {
            // This calls the parent's removeObserver, not this class's, so the pending pair
            // survives; removing first lets the observer be attached again under owner.
            super.removeObserver(observer);
            this.observe(owner, observer);
        }
    }

    @Override
    public final String toString() {
        int hash = System.identityHashCode(this);
        Class loaderClass = this.session.getClass();
        StringBuilder builder = new StringBuilder(64);
        builder = builder.append("LoaderInfo{").append(Integer.toHexString(hash)).append(" #0 : ");

        builder = builder.append(loaderClass.getSimpleName());
        int classHash = System.identityHashCode(loaderClass);
        return builder.append("{").append(Integer.toHexString(classHash)).append("}}").toString();
    }


}
