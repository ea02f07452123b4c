/*
 * Pairs a Candidate with a weight; compareTo orders by weight ascending through Double.compare, so
 * NaN sorts last and -0.0 before 0.0.
 */
package unnamed;

public final class WeightedItem implements Comparable {
    public final Candidate item;
    public final double weight;

    public WeightedItem(Candidate candidate, double d) {
        this.item = candidate;
        this.weight = d;
    }

    @Override
    public final int compareTo(Object obj) {
        WeightedItem weightedItem = (WeightedItem) obj;
        return Double.compare(this.weight, weightedItem.weight);
    }
}
