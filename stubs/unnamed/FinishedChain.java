// Stand-in for Guava's inactive comparison chain (LESS, GREATER): a comparison already decided the result, so later ones are skipped.
package unnamed;

import java.util.Comparator;

public final class FinishedChain extends ComparisonChain {
    public final int result;

    public FinishedChain(int result) {
        this.result = result;
    }

    @Override
    public ComparisonChain compare(Object left, Object right, Comparator comparator) {
        return this;
    }

    @Override
    public ComparisonChain compareBoolean(boolean left, boolean right) {
        return this;
    }

    @Override
    public ComparisonChain compareBooleanReversed(boolean left, boolean right) {
        return this;
    }

    @Override
    public ComparisonChain compare(int left, int right) {
        return this;
    }

    @Override
    public int getValue() {
        return result;
    }
}
