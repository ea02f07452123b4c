// Stand-in for CameraX's camera runtime (the CameraX instance's shared parts).
package unnamed;

public final class CameraRuntime {
    public final Object modeTracker = new ConcurrentModeTracker();
}
