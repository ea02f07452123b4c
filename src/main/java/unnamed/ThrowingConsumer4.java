/*
 * Singleton EventListener2 whose accept throws the exception ExceptionFactory.forValue builds from
 * the item, ignoring the payload.
 */
package unnamed;

public final class ThrowingConsumer4 implements EventListener2 {
    public static final ThrowingConsumer4 INSTANCE = new ThrowingConsumer4();

    static {
        // Builds a nested query at class load. AnnotatedImpl(1) is innermost, wrapped by
        // withProperty for Annotated, then tag 2, withProperty, tag 3, withProperty, tag 4, and a
        // last withProperty outermost. The built result is not stored, so the block acts only
        // through what build itself does.
        QueryBuilder.build(
                QueryBuilder.withProperty(
                        Annotated.class,
                        QueryBuilder.withTag(
                                4,
                                QueryBuilder.withProperty(
                                        Annotated.class,
                                        QueryBuilder.withTag(
                                                3,
                                                QueryBuilder.withProperty(
                                                        Annotated.class,
                                                        QueryBuilder.withTag(
                                                                2,
                                                                QueryBuilder.withProperty(
                                                                        Annotated.class,
                                                                        new AnnotatedImpl(1)))))))));
    }

    @Override
    public final void accept(Object item, Object payload) {
        throw ExceptionFactory.forValue(item);
    }
}
