// Stand-in for RxJava's FlowableObserveOn (renamed): hands each of the upstream's signals to the scheduler, in order.
package unnamed;

/**
 * Each upstream signal becomes its own scheduler task with no queue, and bufferSize goes unused;
 * RxJava queues up to bufferSize and drains them on one worker.
 */
public class ObserveOnStream extends Stream {
    public final StreamSource upstream;
    public final TaskScheduler scheduler;
    public final int bufferSize;

    public ObserveOnStream(StreamSource upstream, TaskScheduler scheduler, int bufferSize) {
        this.upstream = upstream;
        this.scheduler = scheduler;
        this.bufferSize = bufferSize;
    }

    @Override
    protected void subscribeActual(Emitter2 subscriber) {
        upstream.subscribe(new Emitter2() {
            @Override
            public void onSubscribe(Subscription2 subscription) {
                subscriber.onSubscribe(subscription);
            }

            @Override
            public void onNext(Object item) {
                scheduler.scheduleDirect(() -> subscriber.onNext(item));
            }

            @Override
            public void onError(Throwable error) {
                scheduler.scheduleDirect(() -> subscriber.onError(error));
            }

            @Override
            public void onComplete() {
                scheduler.scheduleDirect(subscriber::onComplete);
            }
        });
    }
}
