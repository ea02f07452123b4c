/*
 * Adapts a stored callback and value to a three-argument function: it ignores the first two
 * arguments, hands both stored fields and the third argument, cast to TaskContext, to
 * AztecCodeHelper.invokeCallback, and returns KotlinUnit.INSTANCE.
 */
package unnamed;

public final class ContinuationHandler implements TriFunction {
    public final ValueFunction callback;
    public final Object value;

    public ContinuationHandler(ValueFunction callback, Object value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object apply(Object cause, Object element, Object context) {
        AztecCodeHelper.invokeCallback(this.callback, this.value, (TaskContext) context);
        return KotlinUnit.INSTANCE;
    }
}
