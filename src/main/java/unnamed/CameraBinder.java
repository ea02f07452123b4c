/*
 * Binds use-case groups to a lifecycle owner through the session held in controller, for
 * single-camera use only. bindToLifecycle copies the varargs array and opens a trace section. It
 * reads the concurrent-mode flag from the camera runtime under its lock, sets the operating mode
 * to 1, then passes owner, selection and an ActivityState built from the groups to
 * CrashSession.bindUseCases. The trace section is closed in finally, so it ends even when a check
 * throws.
 */
package unnamed;

import android.os.Trace;

import java.util.Arrays;

public final class CameraBinder {
    /**
     * Shared instance over a session constructed with the byte argument 4.
     */
    public static final CameraBinder DEFAULT = new CameraBinder(new CrashSession((byte) 4));
    public final CrashSession controller;

    public CameraBinder(CrashSession crashSession) {
        this.controller = crashSession;
    }

    public final void bindToLifecycle(LifecycleHost lifecycleOwner, CameraSelection cameraConfig, FeatureCombo... useCaseGroupArr) {
        CrashSession crashSession = this.controller;
        // The array is copied, so later changes the caller makes to it do not reach the bound
        // list.
        FeatureCombo[] useCaseGroups = Arrays.copyOf(useCaseGroupArr, useCaseGroupArr.length);
        Trace.beginSection("CX:bindToLifecycle");
        try {
            CameraXHolder cameraXHolder = (CameraXHolder) crashSession.cameraX;
            // Stays 0 when no holder is set, so binding goes ahead without any mode check.
            int mode = 0;
            if (cameraXHolder != null) {
                CameraRuntime runtime = cameraXHolder.runtime;
                if (runtime == null) {
                    throw new IllegalStateException("CameraX not initialized yet.");
                }
                ConcurrentModeTracker tracker = (ConcurrentModeTracker) runtime.modeTracker;
                // The flag is read under the tracker's lock, keeping the read consistent with
                // writers that use the same lock.
                synchronized (tracker.lock) {
                    mode = tracker.concurrentMode ? 1 : 0;
                }
            }
            // Single-camera binding is refused while concurrent camera mode is active.
            if (mode == 1) {
                throw new UnsupportedOperationException("bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first");
            }
            // Reached only after the concurrent check passed, so a refused call leaves the
            // operating mode unchanged.
            crashSession.setCameraOperatingMode(1);
            CrashSession.bindUseCases(crashSession, lifecycleOwner, cameraConfig, new ActivityState(ArrayConversions.toList(useCaseGroups), NoItems.INSTANCE));
        } finally {
            Trace.endSection();
        }
    }
}
