package unnamed;

import java.util.Comparator;

// Orders the Aztec encoder's candidate states by the bits they cost so far, cheapest first (the
// name SortComparator is the query sort of another part).
public final class BitCostComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return Integer.compare(((BitCostState) first).bitCost, ((BitCostState) second).bitCost);
    }
}
