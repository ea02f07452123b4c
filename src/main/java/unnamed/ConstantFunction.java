/*
 * Function that ignores its argument's value and always returns the stored int.
 */
package unnamed;

public final class ConstantFunction implements Function {
    public final int value;

    public ConstantFunction(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object input) {
        // A non-Integer argument throws ClassCastException at this cast.
        Integer i = (Integer) input;
        return value;
    }
}
