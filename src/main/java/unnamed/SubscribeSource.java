/*
 * Subscribes an emitter to a shared SubjectState held in an atomic reference, installing a new
 * state when none exists or the current one is disposed. Both the state swap and the growth of the
 * subscriber array are compare-and-set retry loops, so a concurrent change is re-read rather than
 * overwritten. A terminated subscriber array sends control back to reading the reference again.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeSource implements SubscribeAction {

    public final AtomicReference head;
    public final int maxSize;

    public SubscribeSource(AtomicReference atomicReference, int maxSize) {
        this.head = atomicReference;
        this.maxSize = maxSize;
    }

    @Override
    public final void subscribe(Emitter2 emitter2) {
        AtomicSubscription atomicSubscription = new AtomicSubscription(emitter2);
        // The emitter gets its subscription before it joins any state, which is why its value is
        // checked again after it is added.
        emitter2.onSubscribe(atomicSubscription);
        while (true) {
            SubjectState subjectState = (SubjectState) this.head.get();
            if (subjectState == null || subjectState.isDisposed()) {
                SubjectState subjectState2 = new SubjectState(this.head, this.maxSize);
                boolean replaced = false;
                while (true) {
                    // Retries only while the reference still holds the state seen; if a different
                    // state was installed, the loop stops so that one is examined instead.
                    if (this.head.compareAndSet(subjectState, subjectState2)) {
                        replaced = true;
                        break;
                    } else if (this.head.get() != subjectState) {
                        break;
                    }
                }
                if (!replaced) {
                    // another state was installed meanwhile, check it again
                    continue;
                }
                subjectState = subjectState2;
            }
            boolean added = false;
            while (true) {
                AtomicSubscription[] atomicSubscriptionArr = subjectState.subscribers.get();
                if (atomicSubscriptionArr == SubjectState.TERMINATED) {
                    // the state has ended, start over with a fresh one
                    break;
                }
                // Copy-on-write: a new array one longer is filled and the new subscription placed
                // last, e.g. 2 subscribers become 3.
                int length = atomicSubscriptionArr.length;
                AtomicSubscription[] atomicSubscriptionArr2 = new AtomicSubscription[length + 1];
                System.arraycopy(atomicSubscriptionArr, 0, atomicSubscriptionArr2, 0, length);
                atomicSubscriptionArr2[length] = atomicSubscription;
                while (true) {
                    if (subjectState.subscribers.compareAndSet(atomicSubscriptionArr, atomicSubscriptionArr2)) {
                        added = true;
                        break;
                    } else if (subjectState.subscribers.get() != atomicSubscriptionArr) {
                        break;
                    }
                }
                if (added) {
                    // A value of Long.MIN_VALUE at this point makes the subscription leave the
                    // state again; otherwise it records the state as its parent.
                    if (atomicSubscription.get() == Long.MIN_VALUE) {
                        subjectState.remove(atomicSubscription);
                    } else {
                        atomicSubscription.parent = subjectState;
                    }
                    // Runs in both cases, once the array update has succeeded.
                    subjectState.dispatch();
                    return;
                }
            }
        }
    }
}
