// Stand-in for RxJava's FlowableFlatMap with the identity mapper (renamed): the upstream's items are sources, and
// the items of all of them go to the subscriber as they come; it completes when the upstream and every source did.
// Requests are not counted (the subscriber takes everything).
package unnamed;

public class MergeStream extends Stream {
    public final StreamSource upstream;
    public final int bufferSize;
    public final byte kind;

    public MergeStream(StreamSource upstream, int bufferSize, byte kind) {
        this.upstream = upstream;
        this.bufferSize = bufferSize;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Emitter2 subscriber) {
        upstream.subscribe(new MergeSubscriber(subscriber));
    }

    static final class MergeSubscriber implements Emitter2 {
        final Emitter2 downstream;
        // The upstream counts as one open source until it completes.
        int open = 1;
        boolean done;

        MergeSubscriber(Emitter2 downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Subscription2 subscription) {
            downstream.onSubscribe(subscription);
        }

        @Override
        public void onNext(Object item) {
            synchronized (this) {
                if (done) return;
                open++;
            }
            ((StreamSource) item).subscribe(new Emitter2() {
                @Override
                public void onSubscribe(Subscription2 subscription) {
                }

                @Override
                public void onNext(Object value) {
                    synchronized (MergeSubscriber.this) {
                        if (done) return;
                        downstream.onNext(value);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    MergeSubscriber.this.onError(error);
                }

                @Override
                public void onComplete() {
                    MergeSubscriber.this.onComplete();
                }
            });
        }

        @Override
        public synchronized void onError(Throwable error) {
            if (done) {
                ErrorHooks.onError(error);
                return;
            }
            done = true;
            downstream.onError(error);
        }

        @Override
        public synchronized void onComplete() {
            if (done) return;
            if (--open == 0) {
                done = true;
                downstream.onComplete();
            }
        }
    }
}
