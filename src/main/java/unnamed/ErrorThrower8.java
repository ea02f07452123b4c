/*
 * A shared listener whose accept never returns normally. It throws whatever ExceptionFactory
 * builds from the first argument and ignores the second.
 */
package unnamed;

public final class ErrorThrower8
implements EventListener2 {
    public static final ErrorThrower8 INSTANCE = new ErrorThrower8();

    static {
        CommonUtils.build(CommonUtils.attach(EncodingProperty.class, CommonUtils.tag(2, CommonUtils.attach(EncodingProperty.class, new EncodingTag(1)))));
    }

    @Override
    public final void accept(Object object, Object object2) {
        throw ExceptionFactory.create(object);
    }
}
