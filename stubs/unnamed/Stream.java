// Stand-in for RxJava's Flowable (renamed): a source whose subscribe hands the subscriber to subscribeActual, and the
// buffer-size setting (the prefetch of merged sources).
package unnamed;

public abstract class Stream implements StreamSource {
    public static final int BUFFER_SIZE = Math.max(1, Integer.getInteger("rx2.buffer-size", 128));

    @Override
    public final void subscribe(Emitter2 subscriber) {
        Checks.requireNonNull(subscriber, "s is null");
        subscribeActual(subscriber);
    }

    protected abstract void subscribeActual(Emitter2 subscriber);
}
