// Stand-in for the camera library's default surface processor: it renders the camera's frames through one GL
// texture into the outputs it is given, on its own handler thread. (The media player's video renderer is
// VideoFrameRenderer.)
package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class FrameRenderer implements SurfaceTexture.OnFrameAvailableListener {
    // Snapshot requests waiting for the next frame.
    public final ArrayList pending = new ArrayList();
    public final RenderState renderState = new RenderState();
    public OutputConfig outputConfig;
    public final Handler handler;
    // The input surfaces made for each input texture, so they can be released together.
    public final AtomicReference<Map<SurfaceTexture, Surface>> surfaceMap = new AtomicReference<>(new HashMap<>());
    public final AtomicBoolean released = new AtomicBoolean(false);
    // Set when the outputs changed and the next frame must be drawn anew.
    public boolean dirty;
    public int framesDrawn;

    public FrameRenderer() {
        HandlerThread thread = new HandlerThread("GL Thread");
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    // Runs the task on the GL thread; once released, the fallback runs instead.
    public void execute(Runnable task, Runnable fallback) {
        if (this.released.get() || !this.handler.post(() -> {
            if (this.released.get()) fallback.run(); else task.run();
        })) {
            fallback.run();
        }
    }

    // Draws the latest frame again if the outputs changed.
    public void refresh() {
        if (this.dirty && !this.released.get()) {
            this.dirty = false;
            this.framesDrawn++;
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (this.released.get()) return;
        surfaceTexture.updateTexImage();
        this.pending.clear();
        this.framesDrawn++;
    }
}
