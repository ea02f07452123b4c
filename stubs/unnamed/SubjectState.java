// Stand-in for the reactive library's publish connection: one subscription to the upstream shared by the
// subscribers that join it (AtomicSubscription, each with its own demand); items wait in a queue until every
// subscriber asked for one, and the upstream's end reaches every subscriber.
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SubjectState implements Emitter2 {
    public static final AtomicSubscription[] EMPTY = new AtomicSubscription[0];
    public static final AtomicSubscription[] TERMINATED = new AtomicSubscription[0];

    public final AtomicReference current;
    public final int bufferSize;
    public final AtomicReference<AtomicSubscription[]> subscribers = new AtomicReference<>(EMPTY);
    public final AtomicBoolean shouldConnect = new AtomicBoolean();
    public final AtomicReference<Subscription2> upstream = new AtomicReference<>();
    public final ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<>();
    public final AtomicInteger wip = new AtomicInteger();
    public volatile boolean done;
    public Throwable error;

    public SubjectState(AtomicReference current, int bufferSize) {
        this.current = current;
        this.bufferSize = bufferSize;
    }

    public boolean isDisposed() {
        return subscribers.get() == TERMINATED;
    }

    @Override
    public void onSubscribe(Subscription2 subscription) {
        if (upstream.compareAndSet(null, subscription)) {
            subscription.request(bufferSize);
        } else {
            // A second subscription is only cancelled here, while RxJava's setOnce also reports it
            // to the plugins' error handler.
            subscription.cancel();
        }
    }

    @Override
    public void onNext(Object item) {
        // The queue here is unbounded, so an item beyond bufferSize is just held. RxJava's bounded
        // prefetch queue fails the connection with a MissingBackpressureException when full.
        queue.offer(item);
        drain();
    }

    @Override
    public void onError(Throwable e) {
        error = e;
        done = true;
        drain();
    }

    @Override
    public void onComplete() {
        done = true;
        drain();
    }

    public void remove(AtomicSubscription subscription) {
        while (true) {
            AtomicSubscription[] subs = subscribers.get();
            int index = -1;
            for (int i = 0; i < subs.length; i++) {
                if (subs[i] == subscription) {
                    index = i;
                    break;
                }
            }
            if (index < 0) {
                return;
            }
            AtomicSubscription[] next = new AtomicSubscription[subs.length - 1];
            System.arraycopy(subs, 0, next, 0, index);
            System.arraycopy(subs, index + 1, next, index, subs.length - index - 1);
            if (subscribers.compareAndSet(subs, next.length == 0 ? EMPTY : next)) {
                return;
            }
        }
    }

    public void dispatch() {
        drain();
    }

    // Hands queued items on while every subscriber has asked for more than it got (a cancelled one, at
    // Long.MIN_VALUE, no longer counts), then the end once the queue is empty.
    public void drain() {
        if (wip.getAndIncrement() != 0) {
            return;
        }
        do {
            while (true) {
                AtomicSubscription[] subs = subscribers.get();
                if (subs == TERMINATED) {
                    break;
                }
                if (done && queue.isEmpty()) {
                    current.compareAndSet(this, null);
                    for (AtomicSubscription sub : subscribers.getAndSet(TERMINATED)) {
                        if (sub.get() != Long.MIN_VALUE) {
                            if (error != null) {
                                sub.subscriber.onError(error);
                            } else {
                                sub.subscriber.onComplete();
                            }
                        }
                    }
                    break;
                }
                boolean ready = subs.length != 0 && !queue.isEmpty();
                for (AtomicSubscription sub : subs) {
                    long requested = sub.get();
                    if (requested != Long.MIN_VALUE && requested - sub.produced <= 0) {
                        ready = false;
                    }
                }
                if (!ready) {
                    break;
                }
                Object item = queue.poll();
                for (AtomicSubscription sub : subs) {
                    if (sub.get() != Long.MIN_VALUE) {
                        sub.produced++;
                        sub.subscriber.onNext(item);
                    }
                }
                Subscription2 up = upstream.get();
                if (up != null) {
                    // This stub asks the upstream for one more item per item handed on. RxJava
                    // instead replenishes in batches of bufferSize - (bufferSize >> 2), for
                    // example 96 after 96 items when bufferSize is 128.
                    up.request(1);
                }
            }
        } while (wip.decrementAndGet() != 0);
    }
}
