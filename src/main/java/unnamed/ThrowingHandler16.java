/*
 * Singleton EventListener2 whose accept never returns normally: it throws the exception
 * ExceptionFactory.create builds from the key. Loading the class also runs a one-time registration
 * with QueryBuilder. INSTANCE is declared before the static block, so by the language's textual
 * initialization order it exists before that registration runs.
 */
package unnamed;

public final class ThrowingHandler16 implements EventListener2 {

    public static final ThrowingHandler16 INSTANCE = new ThrowingHandler16();

    static {
        // Builds the chain from the inside out: the innermost forClass pairs ErrorModel with
        // ArgumentFactory(1), then each level wraps the previous result in withOrder with a number
        // from 2 up to 7 and another forClass for ErrorModel. That gives seven forClass calls and
        // six withOrder calls, with order 7 outermost, and only the final result is passed to
        // register. Adding a level means one more forClass and withOrder pair around the outermost
        // call.
        QueryBuilder.register(
                QueryBuilder.forClass(
                        ErrorModel.class,
                        QueryBuilder.withOrder(
                                7,
                                QueryBuilder.forClass(
                                        ErrorModel.class,
                                        QueryBuilder.withOrder(
                                                6,
                                                QueryBuilder.forClass(
                                                        ErrorModel.class,
                                                        QueryBuilder.withOrder(
                                                                5,
                                                                QueryBuilder.forClass(
                                                                        ErrorModel.class,
                                                                        QueryBuilder.withOrder(
                                                                                4,
                                                                                QueryBuilder.forClass(
                                                                                        ErrorModel.class,
                                                                                        QueryBuilder.withOrder(
                                                                                                3,
                                                                                                QueryBuilder.forClass(
                                                                                                        ErrorModel.class,
                                                                                                        QueryBuilder.withOrder(
                                                                                                                2,
                                                                                                                QueryBuilder.forClass(
                                                                                                                        ErrorModel.class,
                                                                                                                        new ArgumentFactory(1)
                                                                                                                )
                                                                                                        )
                                                                                                )
                                                                                        )
                                                                                )
                                                                        )
                                                                )
                                                        )
                                                )
                                        )
                                )
                        )
                )
        );
    }

    @Override
    public final void accept(Object key, Object value) {
        // create receives only the key; the value argument is never read, and callers must treat
        // every accept as failing.
        throw ExceptionFactory.create(key);
    }
}
