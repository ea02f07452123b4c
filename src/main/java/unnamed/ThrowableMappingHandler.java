/*
 * Catching handler that maps an error by casting the mapper to FallbackFunction and applying it,
 * and passes plain values straight to setResult.
 */
package unnamed;

public final class ThrowableMappingHandler extends CatchingHandler {

    @Override
    public final Object mapError(final Object mapper, final Throwable error) {
        return ((FallbackFunction) mapper).apply(error);
    }

    @Override
    public final void handleValue(final Object value) {
        this.setResult(value);
    }

    public ThrowableMappingHandler(final LessonResult lessonResult, final Class clazz, final Object upstream) {
        super(lessonResult, clazz, upstream);
    }
}
