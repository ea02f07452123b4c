/*
 * Listener whose accept always throws the exception that ExceptionFactory builds from the model,
 * and ignores the view. One INSTANCE is shared, and loading the class registers with QueryBuilder
 * a chain of bindings nested at levels 4, 3 and 2.
 */
package unnamed;

public final class ExceptionThrowingHandler2 implements EventListener2 {
	public static final ExceptionThrowingHandler2 INSTANCE = new ExceptionThrowingHandler2();

	static {
		QueryBuilder.register(
				QueryBuilder.bind(RegisteredType.class,
						QueryBuilder.withLevel(4, QueryBuilder.bind(RegisteredType.class,
								QueryBuilder.withLevel(3, QueryBuilder.bind(RegisteredType.class,
										QueryBuilder.withLevel(2, QueryBuilder.bind(RegisteredType.class,
												new ConfigFactory(1))))))))
		);
	}

	@Override
	public void accept(Object model, Object view) {
		throw ExceptionFactory.create(model);
	}
}
