/*
 * EventListener2 whose accept never returns normally: it throws the exception ExceptionFactory
 * builds from the first argument and ignores the second. A shared INSTANCE is provided, and class
 * initialization also runs a QueryBuilder chain once.
 */
package unnamed;

public final class ThrowingCallback4 implements EventListener2 {

    public static final ThrowingCallback4 INSTANCE = new ThrowingCallback4();

    static {
        // Runs once at class initialization, after INSTANCE is assigned, since static initializers
        // run in textual order.
        QueryBuilder.finish(
                QueryBuilder.withType(
                        FieldTag.class,
                        QueryBuilder.withTag(
                                3,
                                QueryBuilder.withType(
                                        FieldTag.class,
                                        QueryBuilder.withTag(
                                                2,
                                                QueryBuilder.withType(
                                                        FieldTag.class,
                                                        new ConfigFactory(1))))))
        );
    }

    public ThrowingCallback4() {
    }

    @Override
    public final void accept(Object act, Object ignored) {
        // Always throws, built from the first argument
        throw ExceptionFactory.of(act);
    }
}
