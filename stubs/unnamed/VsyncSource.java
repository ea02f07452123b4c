// Stand-in for ExoPlayer's VSyncSampler: the display's vsync times, sampled from the choreographer
// once enabled (the time of the last vsync and the display's vsync period; unset is Long.MIN_VALUE + 1).
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;
import android.view.Display;

public class VsyncSource {
    public final Choreographer choreographer;
    public final DisplayManager displayManager;
    public long sampledVsyncTimeNs = -9223372036854775807L;
    public long vsyncDurationNs = -9223372036854775807L;

    public VsyncSource(Choreographer choreographer, DisplayManager displayManager) {
        this.choreographer = choreographer;
        this.displayManager = displayManager;
    }

    // Reads the default display's vsync period.
    public void enable() {
        Display display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
        if (display != null && display.getRefreshRate() > 0) {
            vsyncDurationNs = (long) (1_000_000_000L / display.getRefreshRate());
        }
    }
}
