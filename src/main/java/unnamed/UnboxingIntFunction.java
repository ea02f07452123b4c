/*
 * Unboxes an Integer to an int; a null throws NullPointerException and any other type throws
 * ClassCastException.
 */
package unnamed;

import java.util.function.ToIntFunction;

public final class UnboxingIntFunction implements ToIntFunction {
    @Override
    public final int applyAsInt(Object value) {
        return (Integer) value;
    }
}
