// Stand-in for CameraX's surface output: the surface a renderer draws one camera output into,
// with the callback that asks its consumer to stop using it. Closing it twice does nothing more.
package unnamed;

import android.view.Surface;

public final class OutputHolder {
    public final Surface surface;
    public Object closeCallback;
    public boolean closed;

    public OutputHolder(Surface surface) {
        this.surface = surface;
    }

    public Surface getSurface(Object outputConfig, Object closeCallback) {
        this.closeCallback = closeCallback;
        return surface;
    }

    public void close() {
        closed = true;
    }
}
