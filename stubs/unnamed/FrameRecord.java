// Stand-in for a camera frame number as a frame tracker records it.
package unnamed;

public final class FrameRecord {
    public final long frameNumber;

    public FrameRecord(long frameNumber) {
        this.frameNumber = frameNumber;
    }

    public static String format(long frameNumber) {
        return "Frame-" + frameNumber;
    }

    @Override
    public String toString() {
        return format(frameNumber);
    }
}
