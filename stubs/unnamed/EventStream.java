// Stand-in for the reactive library's flowable under a shrunk name: subscribing hands the subscriber to the
// flowable's own subscribeActual.
package unnamed;

public abstract class EventStream {
    public abstract void subscribeActual(Emitter2 subscriber);

    public final void subscribeObserver(Emitter2 subscriber) {
        subscribeActual(subscriber);
    }
}
