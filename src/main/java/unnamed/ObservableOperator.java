/*
 * A stream operator that, on subscription, wraps the downstream observer according to its type
 * byte and subscribes the wrapper to the upstream source. Type 0 treats param as an ObjectFilter
 * and type 1 as a ValueMapper. Any other type treats it as a second StreamSource handed to
 * SourceObserver.
 */
package unnamed;

public final class ObservableOperator extends ForwardingWrapper {
    public final byte type;
    public final Object param;

    public ObservableOperator(StreamSource streamSource, Object obj, byte b0) {
        super(streamSource);
        this.type = b0;
        this.param = obj;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        byte kind = this.type;
        Object obj = this.param;
        StreamSource upstream = this.source;
        switch (kind) {
            case 0:
                upstream.subscribe(new FilterObserver(observer, (ObjectFilter) obj, (byte) 0));
                return;
            case 1:
                upstream.subscribe(new MappingObserver(observer, (ValueMapper) obj));
                return;
            // Every type other than 0 and 1 ends up here. A param of the wrong class for its type
            // throws ClassCastException at subscribe time, not at construction.
            default:
                upstream.subscribe(new SourceObserver(observer, (StreamSource) obj, (byte) 4));
                return;
        }
    }
}
