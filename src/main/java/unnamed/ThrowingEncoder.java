/*
 * Encoder that rejects every value by throwing the error built by EncoderErrors.missingEncoder.
 * Loading the class registers, through QueryBuilder, a TagAnnotation annotation tagged 2 that
 * wraps a ConfigFactory.
 */
package unnamed;

public final class ThrowingEncoder implements EventListener2 {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    static {
        Class<TagAnnotation> tagType = TagAnnotation.class;
        QueryBuilder.register(QueryBuilder.annotate(TagAnnotation.class,
                QueryBuilder.withTag(2, QueryBuilder.annotate(tagType, new ConfigFactory(1)))));
    }

    @Override // unnamed.EventListener2
    public final void accept(Object value, Object encoderContext) {
        throw EncoderErrors.missingEncoder(value);
    }
}
