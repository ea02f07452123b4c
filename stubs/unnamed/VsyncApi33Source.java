// Stand-in for ExoPlayer's vsync sampler on API 33 and up: the choreographer's vsync callback gives
// the frame time; enabling posts the callback (DispatchRunnable3 kind 19 posts it again).
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

public class VsyncApi33Source extends VsyncSource implements Choreographer.VsyncCallback {
    public VsyncApi33Source(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
    }

    @Override
    public void enable() {
        super.enable();
        choreographer.postVsyncCallback(this);
    }

    @Override
    public void onVsync(Choreographer.FrameData data) {
        sampledVsyncTimeNs = data.getFrameTimeNanos();
    }
}
