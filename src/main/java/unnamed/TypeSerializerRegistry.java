/*
 * Singleton EventListener2 whose class setup builds a chain of RegisteredType entries over a
 * TypeNode(1), wrapped at indices 2 through 7 from the inside out, and passes the outermost chain
 * to Helpers.complete. accept ignores its second argument and throws the exception
 * ExceptionFactory.forValue builds from the first, so no call returns normally.
 */
package unnamed;

public final class TypeSerializerRegistry implements EventListener2 {
    /**
     * Created before the static chain is built, because static initializers run in textual order.
     */
    public static final TypeSerializerRegistry INSTANCE = new TypeSerializerRegistry();

    static {
        // Result is built for its side effects only
        Helpers.complete(
                Helpers.ofType(RegisteredType.class,
                        Helpers.atIndex(7,
                                Helpers.ofType(RegisteredType.class,
                                        Helpers.atIndex(6,
                                                Helpers.ofType(RegisteredType.class,
                                                        Helpers.atIndex(5,
                                                                Helpers.ofType(RegisteredType.class,
                                                                        Helpers.atIndex(4,
                                                                                Helpers.ofType(RegisteredType.class,
                                                                                        Helpers.atIndex(3,
                                                                                                Helpers.ofType(RegisteredType.class,
                                                                                                        Helpers.atIndex(2,
                                                                                                                Helpers.ofType(RegisteredType.class, new TypeNode(1)))))))))))))));
    }

    @Override
    public final void accept(Object value, Object other) {
        throw ExceptionFactory.forValue(value);
    }
}
