/*
 * Shared listener whose accept always throws the exception built from the model. Its static block
 * registers an Annotated entry with QueryBuilder when the class loads.
 */
package unnamed;

public final class ThrowingHandler5 implements EventListener2 {
    public static final ThrowingHandler5 INSTANCE = new ThrowingHandler5();
    static {
        QueryBuilder.build(QueryBuilder.entry(Annotated.class, new ArgumentFactory(1)));
    }

    @Override
    public final void accept(Object model, Object view) {
        throw ExceptionFactory.create(model);
    }
}
