/*
 * Wraps one Boolean, which may be null, in an immutable holder.
 */
package unnamed;

public final class BooleanHolder {
    public final Boolean value;

    public BooleanHolder(Boolean value) {
        this.value = value;
    }
}
