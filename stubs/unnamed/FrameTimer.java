// Stand-in for ExoPlayer's VideoFrameReleaseHelper state: the sampled frame and release times a
// video frame scheduler adjusts against, the display's vsync source and the output surface.
package unnamed;

import android.content.Context;
import android.view.Surface;

public final class FrameTimer {
    public final Context context;
    public float scale = 1.0f;
    public float playbackSpeed = 1.0f;
    public long sampledPosition = -1L;
    public long previousSampledPosition = -1L;
    public long sampledReleaseTimeNs;
    public long previousSampledReleaseTimeNs;
    public long sampledPresentationTimeUs = -1L;
    public long previousSampledPresentationTimeUs = -1L;
    public long vsyncOffsetNs;
    public long previousVsyncOffsetNs;
    public VsyncSource vsyncSource;
    public boolean vsyncSourceCreated;
    public boolean started;
    public Surface surface;
    public float surfaceFrameRate;

    public FrameTimer(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    // Forgets the sampled frames, so the next frame starts a new adjustment.
    public void resetAdjustment() {
        sampledPosition = -1L;
        previousSampledPosition = -1L;
        sampledPresentationTimeUs = -1L;
        previousSampledPresentationTimeUs = -1L;
    }

    // The frame rate asked of the surface follows the playback speed scale.
    public void updateFrameRate(boolean force) {
        if (surface == null || !started) {
            return;
        }
        float rate = scale * playbackSpeed;
        if (force || rate != surfaceFrameRate) {
            surfaceFrameRate = rate;
        }
    }

    public void detachSurface() {
        surfaceFrameRate = 0f;
        surface = null;
    }
}
