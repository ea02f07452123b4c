// Stand-in for camera-pipe's OutputStream.MirrorMode (renamed): a value of an output configuration.
package unnamed;

public final class OutputMirrorMode {
    public final int value;

    public OutputMirrorMode(int value) {
        this.value = value;
    }

    /** The name of a value that this API level can't set, for the log. */
    public static String describe(int value) {
        return "MirrorMode(" + value + ")";
    }
}
