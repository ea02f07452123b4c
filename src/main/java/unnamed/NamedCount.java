package unnamed;

/**
 * Pairs a label with a count.
 */
public final class NamedCount {
    public final String label;
    public final int count;
    /**
     * Both fields are fixed at construction, and null labels are accepted.
     */
    public NamedCount(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
