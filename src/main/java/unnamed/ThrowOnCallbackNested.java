/*
 * Shared stateless listener like ThrowOnCallback, differing only in the deeper nested structure
 * given to Outlines.consume at class load; accept always throws.
 */
package unnamed;

public final class ThrowOnCallbackNested implements EventListener2 {

    public static final ThrowOnCallbackNested INSTANCE = new ThrowOnCallbackNested();

    static {
        Outlines.consume(Outlines.typed(TypeMarker.class,
                Outlines.indexed(3, Outlines.typed(TypeMarker.class,
                        Outlines.indexed(2, Outlines.typed(TypeMarker.class, new TypeNode(1)))))));
    }

    @Override
    public final void accept(Object value, Object other) {
        throw ErrorFactory.forValue(value);
    }
}
