// Stand-in for two RxJava operators (renamed), by kind: 1 maps each item through the mapper (FlowableMap / doOnNext
// with a pass-through function); 0 maps each item to a source and emits that source's items, one source after the
// other (FlowableConcatMap). Requests are not counted.
package unnamed;

import java.util.ArrayDeque;

/**
 * Unlike RxJava, neither branch cancels the upstream subscription when the mapper throws or an
 * inner source fails. The error only goes downstream, and the done flag drops any later items.
 */
public class MapStream extends Stream {
    public final StreamSource upstream;
    public final ValueMapper2 mapper;
    public final byte kind;

    public MapStream(StreamSource upstream, ValueMapper2 mapper, byte kind) {
        this.upstream = upstream;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Emitter2 subscriber) {
        if (kind == 1) {
            upstream.subscribe(new Emitter2() {
                boolean done;

                @Override
                public void onSubscribe(Subscription2 subscription) {
                    subscriber.onSubscribe(subscription);
                }

                @Override
                public void onNext(Object item) {
                    if (done) return;
                    Object mapped;
                    try {
                        mapped = Checks.requireNonNull(mapper.apply(item), "The mapper function returned a null value.");
                    } catch (Throwable error) {
                        onError(error);
                        return;
                    }
                    subscriber.onNext(mapped);
                }

                @Override
                public void onError(Throwable error) {
                    if (done) {
                        ErrorHooks.onError(error);
                        return;
                    }
                    done = true;
                    subscriber.onError(error);
                }

                @Override
                public void onComplete() {
                    if (done) return;
                    done = true;
                    subscriber.onComplete();
                }
            });
        } else {
            upstream.subscribe(new ConcatSubscriber(subscriber, mapper));
        }
    }

    static final class ConcatSubscriber implements Emitter2 {
        final Emitter2 downstream;
        final ValueMapper2 mapper;
        final ArrayDeque<Object> queue = new ArrayDeque<>();
        boolean active;
        boolean upstreamDone;
        boolean done;

        ConcatSubscriber(Emitter2 downstream, ValueMapper2 mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Subscription2 subscription) {
            downstream.onSubscribe(subscription);
        }

        @Override
        public void onNext(Object item) {
            synchronized (this) {
                if (done) return;
                queue.offer(item);
            }
            drain();
        }

        // Subscribes to the next queued item's source once the one before it has completed.
        void drain() {
            Object item;
            synchronized (this) {
                if (active || done) return;
                item = queue.poll();
                if (item == null) {
                    if (upstreamDone) {
                        done = true;
                        downstream.onComplete();
                    }
                    return;
                }
                active = true;
            }
            StreamSource source;
            try {
                source = Checks.requireNonNull((StreamSource) mapper.apply(item), "The mapper returned a null Publisher");
            } catch (Throwable error) {
                onError(error);
                return;
            }
            source.subscribe(new Emitter2() {
                @Override
                public void onSubscribe(Subscription2 subscription) {
                }

                @Override
                public void onNext(Object value) {
                    synchronized (ConcatSubscriber.this) {
                        if (done) return;
                    }
                    downstream.onNext(value);
                }

                @Override
                public void onError(Throwable error) {
                    ConcatSubscriber.this.onError(error);
                }

                @Override
                public void onComplete() {
                    synchronized (ConcatSubscriber.this) {
                        active = false;
                    }
                    drain();
                }
            });
        }

        @Override
        public void onError(Throwable error) {
            synchronized (this) {
                if (done) {
                    ErrorHooks.onError(error);
                    return;
                }
                done = true;
                queue.clear();
            }
            downstream.onError(error);
        }

        @Override
        public void onComplete() {
            synchronized (this) {
                upstreamDone = true;
            }
            drain();
        }
    }
}
