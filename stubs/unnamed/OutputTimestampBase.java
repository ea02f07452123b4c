// Stand-in for camera-pipe's OutputStream.TimestampBase (renamed): a value of an output configuration.
package unnamed;

public final class OutputTimestampBase {
    public final int value;

    public OutputTimestampBase(int value) {
        this.value = value;
    }

    /** The name of a value that this API level can't set, for the log. */
    public static String describe(int value) {
        return "TimestampBase(" + value + ")";
    }
}
