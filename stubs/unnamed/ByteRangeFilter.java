// Stand-in for a renamed library filter, picked by kind.
package unnamed;

public class ByteRangeFilter {
    public final byte kind;

    public ByteRangeFilter(byte kind) {
        this.kind = kind;
    }
}
