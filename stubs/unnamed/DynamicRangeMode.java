// Stand-in for the camera library's dynamic range: an encoding and a bit depth. SDR (also named
// STANDARD and DEFAULT) is 8-bit standard dynamic range.
package unnamed;

public final class DynamicRangeMode {
    public static final int ENCODING_SDR = 1;

    public static final DynamicRangeMode SDR = new DynamicRangeMode(ENCODING_SDR, 8);
    public static final DynamicRangeMode STANDARD = SDR;
    public static final DynamicRangeMode DEFAULT = SDR;

    public final int encoding;
    public final int bitDepth;

    public DynamicRangeMode(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DynamicRangeMode && ((DynamicRangeMode) o).encoding == encoding && ((DynamicRangeMode) o).bitDepth == bitDepth;
    }

    @Override
    public int hashCode() {
        return (encoding ^ 1000003) * 1000003 ^ bitDepth;
    }

    @Override
    public String toString() {
        return "DynamicRange@" + Integer.toHexString(System.identityHashCode(this)) + "{encoding=" + encoding + ", bitDepth=" + bitDepth + "}";
    }
}
