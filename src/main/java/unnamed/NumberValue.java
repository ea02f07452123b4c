/*
 * Value3 holding a long under a parent Entry: ordered by the number alone, equal only when both
 * number and parent match, and reporting type 3.
 */
package unnamed;

public final class NumberValue extends Value3 {
    public final long value;

    public NumberValue(Long l, Entry parent) {
        super(parent);
        // Unboxing the Long means a null argument throws NullPointerException.
        this.value = (long) l;
    }

    @Override
    public final int compareTo(Value3 other) {
        // Comparing with a Value3 of another subclass throws ClassCastException.
        NumberValue otherValue = (NumberValue) other;
        long left = this.value;
        long right = otherValue.value;
        if (left < right) {
            return -1;
        }
        if (left == right) {
            return 0;
        }
        return 1;
    }

    @Override
    public final Entry withParent(Entry parent) {
        return new NumberValue(this.value, parent);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof NumberValue)) {
            return false;
        }
        NumberValue otherValue = (NumberValue) obj;
        return this.value == otherValue.value && this.parent.equals(otherValue.parent);
    }

    @Override
    public final String describe(int i) {
        return indent(i).concat("number:").concat(NumberFormats.format(this.value));
    }

    @Override
    public final int getType() {
        return 3;
    }

    @Override
    public final Object getValue() {
        return Long.valueOf(this.value);
    }

    @Override
    public final int hashCode() {
        long bits = this.value;
        // Folds the high 32 bits into the low ones, as Long.hashCode does, and adds the parent's
        // hash so that objects equal by equals hash alike.
        return parent.hashCode() + ((int) (bits ^ (bits >>> 32)));
    }
}
