/*
 * Provides one shared listener whose accept always throws an exception built from the first
 * argument. Loading the class also assembles a chain that nests ArgumentFactory(1) inside
 * alternating Annotated class entries and indices counting up to 7.
 */
package unnamed;

public final class ClassMapRegistry implements EventListener2 {

    public static final ClassMapRegistry INSTANCE = new ClassMapRegistry();

    // Builds a nested chain of class and index entries once, at class initialization.
    static {
        ChainBuilder.complete(
                ChainBuilder.withClass(Annotated.class,
                ChainBuilder.withIndex(7,
                ChainBuilder.withClass(Annotated.class,
                ChainBuilder.withIndex(6,
                ChainBuilder.withClass(Annotated.class,
                ChainBuilder.withIndex(5,
                ChainBuilder.withClass(Annotated.class,
                ChainBuilder.withIndex(4,
                ChainBuilder.withClass(Annotated.class,
                ChainBuilder.withIndex(3,
                ChainBuilder.withClass(Annotated.class,
                ChainBuilder.withIndex(2,
                ChainBuilder.withClass(Annotated.class, new ArgumentFactory(1)))))))))))))));
    }

    @Override
    public final void accept(Object event1, Object event2) {
        // The second argument is never used, and no call returns normally.
        throw ExceptionFactory.create(event1);
    }
}
