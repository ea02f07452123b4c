/*
 * Provides one shared listener whose accept always throws the exception that
 * ExceptionFactory.create builds from the result, ignoring the error argument. The static block
 * registers a TypeChain of ChainedEntry links with indices 1 to 4 when the class loads.
 */
package unnamed;

public final class ErrorThrower3 implements EventListener2 {
    public static final ErrorThrower3 INSTANCE = new ErrorThrower3();

    @Override
    public final void accept(Object result, Object error) {
        throw ExceptionFactory.create(result);
    }

    static {
        TypeChain.register(TypeChain.link(ChainedEntry.class, TypeChain.withIndex(4, TypeChain.link(ChainedEntry.class,
                TypeChain.withIndex(3, TypeChain.link(ChainedEntry.class, TypeChain.withIndex(2,
                        TypeChain.link(ChainedEntry.class, new ChainStart(1)))))))));
    }
}
