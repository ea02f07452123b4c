package unnamed;

public final class ThrowingHandler4 implements EventListener2 {

    public static final ThrowingHandler4 INSTANCE = new ThrowingHandler4();

    static {
        NodeProvider startChildNodeProvider = QueryBuilder.withId(2,
                QueryBuilder.of(Annotated.class, new ArgumentFactory(1)));
        NodeProvider stopChildNodeProvider = QueryBuilder.withId(3,
                QueryBuilder.of(Annotated.class, startChildNodeProvider));
        NodeProvider rootNodeProvider = QueryBuilder.of(Annotated.class, stopChildNodeProvider);
        QueryBuilder.register(rootNodeProvider);
    }

    @Override
    public final void accept(Object target, Object extra) {
        throw ExceptionFactory.create(target);
    }
}
