// Stand-in for Kotlin's IntRange as the layout state holds it (renamed): the first and last index, both included.
package unnamed;

public final class IndexRange {
    public final int first;
    public final int last;

    public IndexRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public int last() {
        return last;
    }
}
