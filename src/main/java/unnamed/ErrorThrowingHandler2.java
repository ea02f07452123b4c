/*
 * Singleton listener whose accept always throws the exception that ExceptionFactory builds from
 * its first argument and ignores the second. Loading the class also registers a nested
 * QueryBuilder structure.
 */
package unnamed;

public final class ErrorThrowingHandler2 implements EventListener2 {
	public static final ErrorThrowingHandler2 INSTANCE = new ErrorThrowingHandler2();

	static {
		QueryBuilder.register(QueryBuilder.where(Annotated.class, QueryBuilder.nest(4, QueryBuilder.where(
				Annotated.class, QueryBuilder.nest(3,
				QueryBuilder.where(Annotated.class, QueryBuilder.nest(2,
				QueryBuilder.where(Annotated.class, new ArgumentFactory(1)))))))));
	}
	@Override
	public final void accept(Object arg1, Object arg2) {
		throw ExceptionFactory.create(arg1);
	}
}
