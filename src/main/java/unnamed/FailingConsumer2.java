/*
 * Shared singleton EventListener2 whose accept throws the exception ExceptionFactory builds from
 * the instance, ignoring the payload. A static block runs a QueryBuilder build at class load and
 * keeps no result.
 */
package unnamed;

public final class FailingConsumer2 implements EventListener2 {
    public static final FailingConsumer2 INSTANCE = new FailingConsumer2();

    static {
        QueryBuilder.build(
                QueryBuilder.withProperty(
                        Annotated.class,
                        new AnnotatedImpl(1)));
    }

    @Override
    public final void accept(Object instance, Object payload) {
        throw ExceptionFactory.forValue(instance);
    }
}
