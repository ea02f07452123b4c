// Stand-in for RxJava's ScalarXMapFlowable (renamed): maps the one value known at assembly time to a source and
// subscribes to that source.
package unnamed;

public class ScalarMapStream extends Stream {
    public final Object value;
    public final ValueMapper2 mapper;

    public ScalarMapStream(Object value, ValueMapper2 mapper) {
        this.value = value;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(Emitter2 subscriber) {
        StreamSource source;
        try {
            source = Checks.requireNonNull((StreamSource) mapper.apply(value), "The mapper returned a null Publisher");
        } catch (Throwable error) {
            EmptySubscription.error(error, subscriber);
            return;
        }
        source.subscribe(subscriber);
    }
}
