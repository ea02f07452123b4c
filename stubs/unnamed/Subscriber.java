// Stand-in for the reactive library's flowable as an operator's upstream (renamed Subscriber): onSubscribe
// subscribes the given subscriber to it.
package unnamed;

public abstract class Subscriber extends EventStream {
    public final void onSubscribe(Emitter2 subscriber) {
        subscriber.getClass();
        subscribeActual(subscriber);
    }
}
