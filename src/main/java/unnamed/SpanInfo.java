/*
 * An immutable record of a labelled span with start and end indices and a count. The two-argument
 * form marks both indices as unset with -1.
 */
package unnamed;

public final class SpanInfo {
    public final int count;
    public final int endIndex;
    public final String label;
    public final int startIndex;

    /**
     * The arguments come in the order start, end, count, label, which is not the order of the
     * fields.
     */
    public SpanInfo(int i, int i2, int i3, String str) {
        this.startIndex = i;
        this.endIndex = i2;
        this.label = str;
        this.count = i3;
    }

    public SpanInfo(String str, int i) {
        this.startIndex = -1;
        this.endIndex = -1;
        this.label = str;
        this.count = i;
    }
}
