/*
 * A singleton ErrorHandler that rejects every value by throwing the exception ExceptionFactory
 * builds from it. The static block runs a StringFormatter chain over ErrorModel once, when the
 * class loads.
 */
package unnamed;

public final class FirstSchemaThrower implements ErrorHandler {
    public static final FirstSchemaThrower INSTANCE = new FirstSchemaThrower();

    static {
        StringFormatter.finish(StringFormatter.wrapType(ErrorModel.class, StringFormatter.wrapIndex(3, StringFormatter.wrapType(ErrorModel.class, StringFormatter.wrapIndex(2, StringFormatter.wrapType(ErrorModel.class, new IdentityMapper(1)))))));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw ExceptionFactory.newException(obj);
    }
}
