/*
 * Listener whose accept always throws the exception that ExceptionFactory builds from the value,
 * ignoring the context. A single shared INSTANCE is provided.
 */
package unnamed;

public final class ErrorThrower4 implements EventListener2 {
  public static final ErrorThrower4 INSTANCE = new ErrorThrower4();

  // Builds the tag chain for the annotated type; the result is not kept.
  static {
    // The chain is built inside out: ConfigFactory(1) is the innermost part, then tags 2 through
    // 8, each wrapped in a withType for Annotated.
    QueryBuilder.build(QueryBuilder.withType(Annotated.class,
        QueryBuilder.withTag(8,
        QueryBuilder.withType(Annotated.class,
        QueryBuilder.withTag(7,
        QueryBuilder.withType(Annotated.class,
        QueryBuilder.withTag(6,
        QueryBuilder.withType(Annotated.class,
        QueryBuilder.withTag(5,
        QueryBuilder.withType(Annotated.class,
        QueryBuilder.withTag(4,
        QueryBuilder.withType(Annotated.class,
        QueryBuilder.withTag(3,
        QueryBuilder.withType(Annotated.class,
        QueryBuilder.withTag(2,
        QueryBuilder.withType(Annotated.class, new ConfigFactory(1)))))))))))))))));
  }

  @Override
  public final void accept(Object value, Object context) {
    throw ExceptionFactory.create(value);
  }
}
