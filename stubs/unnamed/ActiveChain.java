// Stand-in for Guava's active comparison chain (ComparisonChain.ACTIVE): a chain whose comparisons so far were equal, so the next one decides.
package unnamed;

public final class ActiveChain extends ComparisonChain {
    public static ComparisonChain classify(int result) {
        if (result < 0) {
            return ComparisonChain.LESS;
        }
        return result > 0 ? ComparisonChain.GREATER : ComparisonChain.ACTIVE;
    }
}
