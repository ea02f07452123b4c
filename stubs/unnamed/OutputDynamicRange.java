// Stand-in for camera-pipe's OutputStream.DynamicRangeProfile (renamed): a value of an output configuration.
package unnamed;

public final class OutputDynamicRange {
    public final long value;

    public OutputDynamicRange(long value) {
        this.value = value;
    }

    /** The name of a value that this API level can't set, for the log. */
    public static String describe(long value) {
        return "DynamicRangeProfile(" + value + ")";
    }
}
