/*
 * A shared listener whose accept always throws the exception ExceptionFactory builds from its
 * first argument; loading the class runs a QueryBuilder build whose result is discarded.
 */
package unnamed;

public final class UnsupportedConsumer implements EventListener2 {

	public static final UnsupportedConsumer INSTANCE = new UnsupportedConsumer();

	static {
		Class<Annotated> type = Annotated.class;
		QueryBuilder.build(
				QueryBuilder.alwaysTrue(
						Annotated.class,
						QueryBuilder.limit(
								2,
								QueryBuilder.alwaysTrue(type, new AnnotatedImpl(1))
						)
				)
		);
	}

	@Override
	public final void accept(Object o, Object data) {
		throw ExceptionFactory.create(o);
	}
}
