// Stand-in for the camera library's dynamic range (DynamicRange): an encoding and a bit depth.
package unnamed;

/**
 * Unlike CameraX's DynamicRange, this stub defines no toString, so it prints in the default Object
 * form.
 */
public class DynamicRangeSpec {
    public static final int ENCODING_SDR = 1;
    public static final int ENCODING_HDR10 = 4;
    public static final DynamicRangeSpec SDR = new DynamicRangeSpec(ENCODING_SDR, 8);
    public static final DynamicRangeSpec HDR_10_BIT = new DynamicRangeSpec(ENCODING_HDR10, 10);
    public final int encoding;
    public final int bitDepth;

    public DynamicRangeSpec(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DynamicRangeSpec && ((DynamicRangeSpec) o).encoding == encoding && ((DynamicRangeSpec) o).bitDepth == bitDepth;
    }

    @Override
    public int hashCode() {
        return encoding * 31 + bitDepth;
    }
}
