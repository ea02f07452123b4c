// Stand-in for the CameraX instance that the process camera provider holds: its camera runtime, null until
// CameraX has finished setting up.
package unnamed;

public class CameraXHolder {
    public CameraRuntime runtime;
    // The shutdown's state: the listener registry, the lock over the init state (StateOrdinals numbers), the
    // handler of init retries, the pending init and the shutdown future.
    public final CameraListenerRegistry listenerRegistry = new CameraListenerRegistry();
    public final Object lock = new Object();
    public final android.os.Handler schedulerHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    public int initState;
    public LessonResult pendingInit;
    public LessonResult shutdownFuture;

    public static void cancel(LessonResult future) {
        if (future != null) {
            future.cancel(true);
        }
    }
}
