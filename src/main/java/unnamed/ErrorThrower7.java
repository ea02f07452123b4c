/*
 * Singleton listener whose accept throws the exception ExceptionFactory builds from its first
 * argument and ignores the second. Loading the class registers a nested QueryBuilder chain for
 * RegisteredType.
 */
package unnamed;

public final class ErrorThrower7 implements EventListener2 {
	public static final ErrorThrower7 INSTANCE;

	static {
		INSTANCE = new ErrorThrower7();
		QueryBuilder.register(QueryBuilder.forType(RegisteredType.class, QueryBuilder.withIndex(3, QueryBuilder.forType(RegisteredType.class, QueryBuilder.withIndex(2, QueryBuilder.forType(RegisteredType.class, new ConfigFactory(1)))))));
	}

	@Override
    public final void accept(Object object, Object object2) {
		throw ExceptionFactory.create(object);
    }
}
