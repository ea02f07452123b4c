package unnamed;

/** A filter choice of the search pages: its filter type, value and label. */
public final class FilterOption {
    public final byte type;
    public final int value;
    public final String label;

    public FilterOption(int type, int value, String label) {
        this.type = (byte) type;
        this.value = value;
        this.label = label;
    }
}
