/*
 * Exposes one shared listener whose accept always throws an exception built from the received
 * value.
 */
package unnamed;

public final class FailingHandler3 implements EventListener2 {
    public static final FailingHandler3 INSTANCE =
            new FailingHandler3();

    static {
        // Runs once, when the class is loaded; the value returned by finish is not kept.
        QueryBuilder.finish(
                QueryBuilder.withAnnotation(
                        Annotated.class,
                        QueryBuilder.withTag(
                                3,
                                QueryBuilder.withAnnotation(
                                        Annotated.class,
                                        QueryBuilder.withTag(
                                                2,
                                                QueryBuilder.withAnnotation(
                                                        Annotated.class,
                                                        new ArgumentFactory(1)))))));
    }

    @Override
    public void accept(Object value, Object handle) {
        // The exception is built by ExceptionFactory.forValue from the value alone; handle plays
        // no part.
        throw ExceptionFactory.forValue(value);
    }
}
