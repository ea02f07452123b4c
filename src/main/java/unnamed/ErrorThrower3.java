package unnamed;

public final class ErrorThrower3 implements EventListener2 {
    public static final ErrorThrower3 INSTANCE = new ErrorThrower3();

    @Override
    public final void accept(Object result, Object error) {
        throw ExceptionFactory.create(result);
    }

    static {
        Class<ChainedEntry> entryClass = ChainedEntry.class;
        Class<ChainedEntry> entryClass2 = ChainedEntry.class;
        Class<ChainedEntry> entryClass3 = ChainedEntry.class;
        TypeChain.register(TypeChain.link(ChainedEntry.class, TypeChain.withIndex(4, TypeChain.link(entryClass3,
                TypeChain.withIndex(3, TypeChain.link(entryClass2, TypeChain.withIndex(2,
                        TypeChain.link(entryClass, new ChainStart(1)))))))));
    }
}
