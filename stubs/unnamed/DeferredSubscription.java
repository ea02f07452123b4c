// Stand-in for the reactive library's subscription of one deferred value (renamed DeferredSubscription): the value
// goes to the subscriber, followed by completion, once it has both come in (complete) and been asked for (request);
// state 4 is cancelled.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class DeferredSubscription extends AtomicInteger implements Subscription2 {
    static final int REQUESTED = 1;
    static final int HAS_VALUE = 2;
    static final int CANCELLED = 4;

    public final Emitter2 downstream;
    public Object value;

    public DeferredSubscription(Emitter2 downstream) {
        this.downstream = downstream;
    }

    public final void complete(Object v) {
        for (;;) {
            int state = get();
            if ((state & (HAS_VALUE | CANCELLED)) != 0) {
                return;
            }
            if (state == REQUESTED) {
                if (compareAndSet(REQUESTED, REQUESTED | HAS_VALUE)) {
                    emit(v);
                }
                return;
            }
            this.value = v;
            if (compareAndSet(0, HAS_VALUE)) {
                return;
            }
        }
    }

    @Override
    public void request(long n) {
        if (!RequestValidator.validate(n)) {
            return;
        }
        for (;;) {
            int state = get();
            if ((state & (REQUESTED | CANCELLED)) != 0) {
                return;
            }
            if (state == HAS_VALUE) {
                if (compareAndSet(HAS_VALUE, HAS_VALUE | REQUESTED)) {
                    Object v = this.value;
                    this.value = null;
                    emit(v);
                }
                return;
            }
            if (compareAndSet(0, REQUESTED)) {
                return;
            }
        }
    }

    @Override
    public void cancel() {
        set(CANCELLED);
        this.value = null;
    }

    // A null value (an empty result) only completes.
    private void emit(Object v) {
        if (v != null) {
            downstream.onNext(v);
        }
        if (get() != CANCELLED) {
            downstream.onComplete();
        }
    }
}
