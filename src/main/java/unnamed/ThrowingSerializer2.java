/*
 * Singleton listener whose accept always throws the error that Helpers.errorFor builds from its
 * first argument. INSTANCE is created before the static block runs, since static initializers run
 * in text order. That block builds a QueryBuilder chain that binds RegisteredType.class four
 * times, nesting tags 2 to 4 around a ConfigFactory(1), and keeps no reference to the result.
 */
package unnamed;

public final class ThrowingSerializer2 implements EventListener2 {
    public static final ThrowingSerializer2 INSTANCE = new ThrowingSerializer2();

    static {
        Class<RegisteredType> firstType = RegisteredType.class;
        Class<RegisteredType> secondType = RegisteredType.class;
        Class<RegisteredType> thirdType = RegisteredType.class;
        QueryBuilder.build(QueryBuilder.bind(RegisteredType.class, QueryBuilder.tag(4, QueryBuilder.bind(thirdType,
                QueryBuilder.tag(3, QueryBuilder.bind(secondType, QueryBuilder.tag(2, QueryBuilder.bind(firstType, new ConfigFactory(1)))))))));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Helpers.errorFor(obj);
    }
}
