/*
 * Event listener singleton whose accept never returns normally: it throws the exception that
 * ExceptionFactory builds from the target, and it ignores the value. Loading the class first
 * creates INSTANCE and then runs a static registration through QueryBuilder.
 */
package unnamed;

public final class ExceptionThrower3 implements EventListener2 {

    public static final ExceptionThrower3 INSTANCE =
            new ExceptionThrower3();

    static {
        // The argument is built from the inside out. An ArgumentFactory(1) is passed to add with
        // Annotated.class, and that result goes to wrap with 2. The add/wrap pair then repeats
        // with 3, 4, 5 and 6, and the outermost add result goes to apply.
        QueryBuilder.apply(
                QueryBuilder.add(Annotated.class,
                        QueryBuilder.wrap(6,
                                QueryBuilder.add(Annotated.class,
                                        QueryBuilder.wrap(5,
                                                QueryBuilder.add(Annotated.class,
                                                        QueryBuilder.wrap(4,
                                                                QueryBuilder.add(Annotated.class,
                                                                        QueryBuilder.wrap(3,
                                                                                QueryBuilder.add(Annotated.class,
                                                                                        QueryBuilder.wrap(2,
                                                                                                QueryBuilder.add(Annotated.class,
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
        );
    }

    /**
     * Every call throws, so a caller that reaches this listener sees the exception at its own call
     * site.
     */
    @Override
    public final void accept(Object target, Object value) {
        throw ExceptionFactory.create(target);
    }
}
