// Stand-in for the reactive library's emitter of a created flowable (renamed EventLogger): its count is what the
// subscriber has asked for and not yet had, and serial holds what to release once it is cancelled or has ended.
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public abstract class EventLogger extends AtomicLong implements Subscription2 {
    public final Emitter2 downstream;
    public final Serial serial = new Serial();

    public EventLogger(Emitter2 downstream) {
        this.downstream = downstream;
    }

    public abstract void onNext(Object item);

    // After the end or a cancel an error has no subscriber left and goes to the global hook.
    public void onError(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        }
        if (serial.isDisposed()) {
            PluginHooks.onError(error);
            return;
        }
        try {
            downstream.onError(error);
        } finally {
            serial.dispose();
        }
    }

    public void onComplete() {
        if (serial.isDisposed()) {
            return;
        }
        try {
            downstream.onComplete();
        } finally {
            serial.dispose();
        }
    }

    @Override
    public final void request(long n) {
        if (RequestValidator.validate(n)) {
            for (;;) {
                long r = get();
                if (compareAndSet(r, RequestMath.addCap(r, n))) {
                    return;
                }
            }
        }
    }

    @Override
    public final void cancel() {
        serial.dispose();
    }

    // The resource of the emitter: disposing of it releases the one it holds.
    public static final class Serial extends AtomicReference implements Disposable2 {
        public boolean isDisposed() {
            return get() == DisposedState.DISPOSED;
        }

        @Override
        public void dispose() {
            Object current = getAndSet(DisposedState.DISPOSED);
            if (current != DisposedState.DISPOSED && current instanceof Disposable2) {
                ((Disposable2) current).dispose();
            }
        }
    }
}
