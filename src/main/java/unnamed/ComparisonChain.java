/*
 * Base of a comparison chain. Each compare method hands one comparison result to
 * ActiveChain.classify and returns the chain it gives back, so calls can be strung together and
 * getValue read at the end. The shared ACTIVE, LESS and GREATER instances are built once.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparisonChain {

    public static final ActiveChain ACTIVE = new ActiveChain();
    /**
     * LESS and GREATER carry the fixed signs -1 and 1 given to FinishedChain.
     */
    public static final FinishedChain LESS = new FinishedChain(-1);
    public static final FinishedChain GREATER = new FinishedChain(1);

    public ComparisonChain compare(Object left, Object right, Comparator comparator) {
        return ActiveChain.classify(comparator.compare(left, right));
    }

    public ComparisonChain compareBoolean(boolean left, boolean right) {
        // Boolean.compare orders false before true, so (false, true) passes a negative value to
        // classify.
        return ActiveChain.classify(Boolean.compare(left, right));
    }

    // 反向比较：true 排在 false 之前
    public ComparisonChain compareBooleanReversed(boolean left, boolean right) {
        return ActiveChain.classify(Boolean.compare(right, left));
    }

    public ComparisonChain compare(int left, int right) {
        return ActiveChain.classify(Integer.compare(left, right));
    }

    // 默认结果为 0
    public int getValue() {
        return 0;
    }
}
