/*
 * Passes values downstream while get() is nonzero. Values that arrive with none available are
 * dropped in mode 0 and end the stream with an error in any other mode. A null value ends the
 * stream with a NullPointerException.
 */
package unnamed;

public final class OnBackpressureErrorSubscriber extends EventLogger {
    public final byte mode;

    public OnBackpressureErrorSubscriber(Emitter2 emitter, byte mode) {
        super(emitter);
        this.mode = mode;
    }

    private final void clearState() {
    }

    @Override
    public final void onNext(Object obj) {
        // A value that arrives after disposal is ignored and nothing is signalled.
        boolean disposed = serial.isDisposed();
        if (!disposed) {
            if (obj == null) {
                onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            } else if (get() != 0) {
                downstream.onNext(obj);
                RequestCounter.produced(this, 1L);
            } else {
                switch (mode) {
                    case 0:
                        // mode 0 drops the value silently
                        return;
                    // Every mode other than 0 ends the stream with MissingRequestsException.
                    default:
                        onError(new MissingRequestsException("create: could not emit value due to lack of requests"));
                        return;
                }
            }
        }
    }
}
