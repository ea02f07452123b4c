// Stand-in for a renamed Play services / Firebase internal (CrashSession); only the members the code calls.
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.io.InputStream;

public class CrashSession {
    // Remote Config's fetch handler: no config server is reachable here, so every fetch fails.
    public Task fetchIfNeeded(Task a0, long a1, HashMap a2) {
        return com.google.android.gms.tasks.Tasks.forException(new java.io.IOException("The remote config server is not reachable"));
    }
    // Firestore's sync engine: the query views and limbo resolutions of its targets.
    public TargetRegistry getTargetRegistry() {
        return targetRegistry;
    }
    public final TargetRegistry targetRegistry = new TargetRegistry();
    public void readBody(InputStream a0) {
    }
    // A realtime config fetch (attempt a0 of 3): fails like every fetch without a config server.
    public Task requestAttempt(int a0) {
        return fetchIfNeeded(null, 0L, null);
    }
    // CameraX's camera provider: the operating mode (0 unknown, 1 single camera, 2 concurrent).
    public void setCameraOperatingMode(int a0) {
        cameraOperatingMode = a0;
    }
    public int cameraOperatingMode;
    public void updateState(Object a0, Object a1) {
    }
    public Object activeMap;
    public Object activeSet;
    public Object cache;
    public Object cameraHolder;
    public Object cameraId;
    public Object cameraX;
    public Object connection;
    public Object context;
    public Object executor;
    public Object fetchStore;
    public Object fetcher;
    public Object idSource;
    public Object lock;
    public Object parser;
    public Object peer;
    public Object settings;
    public Object settingsTask;
    public Object state;
    public byte kind;

    public CrashSession(byte kind) {
        this.kind = kind;
    }
    // This machine has no camera that CameraX can open, so no selector resolves one (as CameraX
    // answers when a device has no matching camera).
    public static void bindUseCases(CrashSession a0, LifecycleHost a1, CameraSelection a2, ActivityState a3) {
        throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
    }
}
