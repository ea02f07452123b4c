// Stand-in for ExoPlayer's vsync sampler before API 33: a frame callback gives the vsync time.
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

public class VsyncLegacySource extends VsyncSource implements Choreographer.FrameCallback {
    public VsyncLegacySource(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
    }

    @Override
    public void enable() {
        super.enable();
        choreographer.postFrameCallback(this);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        sampledVsyncTimeNs = frameTimeNanos;
    }
}
