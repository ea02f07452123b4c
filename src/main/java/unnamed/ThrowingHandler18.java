package unnamed;

public final class ThrowingHandler18 implements EventListener2 {

    public static final ThrowingHandler18 instance = new ThrowingHandler18();

    static {
        Class<Annotated> annotatedClass = Annotated.class;
        Class<Annotated> type = Annotated.class;
        Class<Annotated> annType = Annotated.class;
        // Annotated is attached four times, wrapped at levels 2, 3 and 4, around
        // ArgumentFactory(1).
        QueryBuilder.register(QueryBuilder.attach(Annotated.class, QueryBuilder.withLevel(4, QueryBuilder.attach(annType, QueryBuilder.withLevel(3, QueryBuilder.attach(type, QueryBuilder.withLevel(2,
                QueryBuilder.attach(annotatedClass, new ArgumentFactory(1)))))))));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ExceptionFactory.create(first);
    }

}
