/*
 * Stateless EventListener2 shared through INSTANCE. Its accept never returns normally: it throws
 * whatever ExceptionFactory.create builds from the first argument.
 */
package unnamed;

public final class SentinelSerializer implements EventListener2 {
    public static final SentinelSerializer INSTANCE = new SentinelSerializer();

    static {
        // Class loading builds a query from ConfigFactory(1), annotated with HashCodeHelper and
        // wrapped first in tag 2 and then in tag 3.
        QueryBuilder.build(
                QueryBuilder.annotate(
                        HashCodeHelper.class,
                        QueryBuilder.withTag(
                                3,
                                QueryBuilder.annotate(
                                        HashCodeHelper.class,
                                        QueryBuilder.withTag(
                                                2,
                                                QueryBuilder.annotate(
                                                        HashCodeHelper.class,
                                                        new ConfigFactory(1)))))));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The second argument is ignored.
        throw ExceptionFactory.create(obj);
    }
}
