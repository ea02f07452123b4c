// Stand-in for the camera image pipeline's frame queue: counts the frames handed to it and keeps the latest one.
package unnamed;

public class FrameQueue {
    public final Object lock = new Object();
    public int pendingCount;
    public ImageFrame latest;

    public void process(ImageFrame frame) {
        synchronized (lock) {
            latest = frame;
        }
    }
}
