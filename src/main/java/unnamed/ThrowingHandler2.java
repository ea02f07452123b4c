/*
 * A stateless listener that rejects every value by throwing. Loading the class also runs a
 * FieldChain build.
 */
package unnamed;

public final class ThrowingHandler2 implements EventListener2 {
    /**
     * Shared instance; with no fields, it can serve every caller.
     */
    public static final ThrowingHandler2 INSTANCE = new ThrowingHandler2();

    // Builds the chain of tags 1 to 11, each marked with FieldMarker.
    static {
        FieldChain.build(
                FieldChain.withMarker(FieldMarker.class, FieldChain.withTag(11,
                FieldChain.withMarker(FieldMarker.class, FieldChain.withTag(10,
                FieldChain.withMarker(FieldMarker.class, FieldChain.withTag(9,
                FieldChain.withMarker(FieldMarker.class, FieldChain.withTag(8,
                FieldChain.withMarker(FieldMarker.class, FieldChain.withTag(7,
                FieldChain.withMarker(FieldMarker.class, FieldChain.withTag(6,
                FieldChain.withMarker(FieldMarker.class, FieldChain.withTag(5,
                FieldChain.withMarker(FieldMarker.class, FieldChain.withTag(4,
                FieldChain.withMarker(FieldMarker.class, FieldChain.withTag(3,
                FieldChain.withMarker(FieldMarker.class, FieldChain.withTag(2,
                FieldChain.withMarker(FieldMarker.class, new FieldTag(1)))))))))))))))))))))));
    }

    @Override
    public final void accept(Object value, Object source) {
        // Never returns normally: each call throws the exception ExceptionFactory.newException
        // builds from value, and source is ignored.
        throw ExceptionFactory.newException(value);
    }
}
