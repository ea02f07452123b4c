/*
 * Filters a reactive stream. In normal mode each value is tested in tryOnNext and passed down only
 * if accepted; in fused mode values are tested as the downstream polls the queue.
 */
package unnamed;

/**
 * Subscriber that passes on only the values accepted by the predicate.
 */
public final class FilteringSubscriber extends FuseableSubscriberBase implements ConditionalSubscriber {
    /** The predicate. */
    public final ObjectFilter predicate;

    public FilteringSubscriber(final DownstreamSubscriber actual, final ObjectFilter predicate) {
        super(actual);
        this.predicate = predicate;
    }

    @Override
    public final void onNext(Object t) {
        // A rejected value still used one unit of demand, so one more is requested upstream to
        // make up for it.
        if (!tryOnNext(t)) {
            upstream.request(1L);
        }
    }

    @Override
    public final boolean tryOnNext(Object t) {
        if (done) {
            return false;
        }

        // in fused mode the values are filtered in poll()
        if (sourceMode != 0) {
            downstream.onNext(null);
            return true;
        }

        boolean passed;

        try {
            passed = predicate.test(t);
        } catch (Throwable ex) {
            // A failing predicate cancels upstream and ends the stream with the error; returning
            // true keeps onNext from requesting a replacement.
            ErrorUtils.throwIfFatal(ex);
            upstream.cancel();
            onError(ex);
            return true;
        }
        if (passed) {
            downstream.onNext(t);
        }
        return passed;
    }

    @Override
    public final Object poll() {
        FusedQueue qs = this.queue;
        ObjectFilter f = this.predicate;

        for (;;) {
            Object v = qs.poll();

            // Null means the queue is empty and is returned as is; rejected values are skipped by
            // looping.
            if (v == null || f.test(v)) {
                return v;
            }

            if (sourceMode == 2) {
                qs.request(1L);
            }
        }
    }
}
