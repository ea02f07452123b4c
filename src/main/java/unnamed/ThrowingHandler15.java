/*
 * Shared stateless error handler whose accept ignores its second argument and throws the error
 * ErrorFactory builds from the first.
 */
package unnamed;

public final class ThrowingHandler15 implements ErrorHandler {
    public static final ThrowingHandler15 INSTANCE = new ThrowingHandler15();

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }

    static {
        // Loading the class registers nested ErrorModel bindings once.
        StringFormatter.register(StringFormatter.bind(ErrorModel.class, StringFormatter.wrap(3, StringFormatter.bind(ErrorModel.class, StringFormatter.wrap(2, StringFormatter.bind(ErrorModel.class, new IdentityMapper(1)))))));
    }
}
