// Stand-in for CameraX's concurrent camera mode holder.
package unnamed;

public final class ConcurrentModeTracker {
    public final Object lock = new Object();
    public boolean concurrentMode;
}
