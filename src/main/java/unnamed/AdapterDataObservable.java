/*
 * Broadcasts adapter data-change callbacks to every AdapterDataObserver held in mObservers, the
 * list that android.database.Observable fills through registerObserver and empties through
 * unregisterObserver. Each notify method passes its arguments unchanged to the matching callback
 * on every observer.
 */
package unnamed;

import android.database.Observable;

public final class AdapterDataObservable extends Observable {
    public final boolean hasObservers() {
        return !mObservers.isEmpty();
    }

    /**
     * @see AdapterDataObserver#onChanged()
     */
    public final void notifyChanged() {
        // The loop walks from the last index down to 0. An observer that unregisters itself inside
        // its callback therefore only shifts entries that have already been visited, so no
        // remaining observer is skipped.
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            ((AdapterDataObserver) mObservers.get(i)).onChanged();
        }
    }

    /**
     * @see AdapterDataObserver#onItemRangeChanged(int, int)
     */
    public final void notifyItemRangeChanged(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            ((AdapterDataObserver) mObservers.get(i)).onItemRangeChanged(positionStart, itemCount);
        }
    }

    /**
     * @see AdapterDataObserver#onItemRangeChanged(int, int, Object)
     */
    public final void notifyItemRangeChangedWithPayload(int positionStart, int itemCount,
                                                  Object payload) {
        // The payload goes to every observer as the same reference.
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            ((AdapterDataObserver) mObservers.get(i)).onItemRangeChanged(
                    positionStart, itemCount, payload);
        }
    }

    /**
     * @see AdapterDataObserver#onItemRangeInserted(int, int)
     */
    public final void notifyItemRangeInserted(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            ((AdapterDataObserver) mObservers.get(i)).onItemRangeInserted(positionStart, itemCount);
        }
    }

    /**
     * @see AdapterDataObserver#onItemRangeRemoved(int, int)
     */
    public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            ((AdapterDataObserver) mObservers.get(i)).onItemRangeRemoved(positionStart, itemCount);
        }
    }

    /**
     * @see AdapterDataObserver#onStateChanged()
     */
    public final void notifyStateChanged() {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            ((AdapterDataObserver) mObservers.get(i)).onStateChanged();
        }
    }
}
