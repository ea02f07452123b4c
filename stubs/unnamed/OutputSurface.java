// Stand-in for the camera library's surface output (SurfaceOutput) that a surface processor draws into; closing it
// tells the processor's consumer that the surface is no longer drawn to.
package unnamed;

import android.view.Surface;

public class OutputSurface {
    public final Surface surface;
    public boolean closed;

    public OutputSurface(Surface surface) {
        this.surface = surface;
    }

    public synchronized void close() {
        closed = true;
    }
}
