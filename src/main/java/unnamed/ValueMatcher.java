package unnamed;

import java.util.function.IntPredicate;

// Tests checkpoint values against one number: kind 0 and 2 match an equal value, kind 1 too
// (the checkpoint lists of the streak rules are searched for the value).
public final class ValueMatcher implements IntPredicate {
    public final byte kind;
    public final int value;

    public ValueMatcher(byte kind, int value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public boolean test(int candidate) {
        return candidate == value;
    }
}
