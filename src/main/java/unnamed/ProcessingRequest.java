/*
 * Snapshot of one capture-processing request. It copies the size, crop, matrix and role holder
 * from the source, derives a key from the stage list's hash, and keeps one zero entry per capture
 * stage. updateState stores a new state only when it changes, checks for the main thread, and
 * posts a StateUpdateTask to the tracker source's executor unless the tracker is aborted.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ProcessingRequest {
    public final int requestId;
    public final CaptureSource source;
    public final RequestTracker callback;
    public final LessonResult options;
    public final ArrayList items;
    public final MultiRoleHolder config;
    public final int width;
    public final int height;
    public final String key;
    public final Rect cropRect;
    public final Matrix matrix;
    /**
     * Starting at -1 means the first updateState call with any other value triggers a
     * notification.
     */
    public int state = -1;

    public ProcessingRequest(CaptureStageList stageList, CaptureSource source, RequestTracker callback, LessonResult segmented, int requestId) {
        this.requestId = requestId;
        this.source = source;
        this.config = source.roleHolder;
        this.height = source.height;
        this.width = source.width;
        this.cropRect = source.cropRect;
        this.matrix = source.matrix;
        this.callback = callback;
        // The key comes from hashCode, so stage lists with equal hashes share a key.
        this.key = String.valueOf(stageList.hashCode());
        this.items = new ArrayList();
        List stages = stageList.captureStages;
        Objects.requireNonNull(stages);
        // Adds one 0 per stage; a null stage entry throws NullPointerException at getClass.
        for (StageEntry stage : (List<StageEntry>) stages) {
            stage.getClass();
            this.items.add(Integer.valueOf(0));
        }
        this.options = segmented;
        CameraLogger.isLoggable(3, "ProcessingRequest");
    }

    public final void updateState(int newState) {
        if (this.state != newState) {
            this.state = newState;
            // The field is updated before the main-thread check runs.
            ThreadChecks.checkMainThread();
            RequestTracker callback = this.callback;
            if (!callback.aborted) {
                CaptureSource source = callback.source;
                // The notification goes through the tracker's own source and its executor, not
                // this request's source.
                source.executor.execute(new StateUpdateTask(source, newState));
            }
        }
    }
}
