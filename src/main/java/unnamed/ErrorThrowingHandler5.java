/*
 * Singleton listener whose accept never returns normally: it throws what ExceptionFactory builds
 * from the first argument and ignores the second.
 */
package unnamed;

public final class ErrorThrowingHandler5 implements EventListener2
{
	public static final ErrorThrowingHandler5 instance;

	static
	{
		instance = new ErrorThrowingHandler5();
		QueryBuilder.build(QueryBuilder.withType(RegisteredType.class, QueryBuilder.withDepth(4, QueryBuilder.withType(RegisteredType.class, QueryBuilder.withDepth(3, QueryBuilder.withType(RegisteredType.class, QueryBuilder.withDepth(2, QueryBuilder.withType(RegisteredType.class, new ConfigFactory(1)))))))));
	}

	@Override
	public final void accept(Object leftEntity, Object rightEntity)
	{
		throw ExceptionFactory.create(leftEntity);
	}
}
