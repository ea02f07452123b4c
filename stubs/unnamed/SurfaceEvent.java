// Stand-in for a surface event (by code: 2 created, 3 changed, 4 destroyed) and its surface.
package unnamed;

import android.view.Surface;

public final class SurfaceEvent {
    public final int code;
    public final Surface surface;

    public SurfaceEvent(int code, Surface surface) {
        this.code = code;
        this.surface = surface;
    }
}
