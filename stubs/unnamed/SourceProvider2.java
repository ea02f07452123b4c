// Stand-in for CameraX's SurfaceRequest (and the surface edge of its effects pipeline): a request
// for a surface of a given size, answered once by provide(), and released through its releaser.
package unnamed;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public final class SourceProvider2 {
    // Signals once the surface texture of the request is ready.
    public static final class Signal {
        public final CountDownLatch latch = new CountDownLatch(1);

        public void signal() {
            latch.countDown();
        }
    }

    // Holds the future that completes if the request is cancelled.
    public static final class Cancellation {
        public ResolvingFuture cancellationFuture;
    }

    public final Size resolution;
    public final Size size;
    public final boolean primary;
    // Completed with the surface when it is provided.
    public final ResolvingFuture completer = new ResolvingFuture();
    public final ResolvingFuture future = completer;
    public final LessonResult surfaceFuture = completer;
    public final Cancellation cancellationCompleter = new Cancellation();
    public final Signal surfaceReady = new Signal();
    public Runnable releaser = () -> { };
    public Object outputConfig;
    public Object listener;
    public final TextureHandler textureHandler = new TextureHandler();
    public Object resultCallback;
    public boolean begun;

    public SourceProvider2(Size resolution, boolean primary) {
        this.resolution = resolution;
        this.size = resolution;
        this.primary = primary;
    }

    public void begin() {
        begun = true;
    }

    public boolean isPending() {
        return !completer.isDone();
    }

    // True while no surface has been given; ends the request with no surface.
    public boolean checkProvided() {
        return completer.setException(new IllegalStateException("Surface request will not complete."));
    }

    // Gives the surface; the result callback runs on the executor once the camera is done with it.
    public void provide(Surface surface, Executor executor, Object resultCallback) {
        if (completer.set(surface)) {
            this.resultCallback = resultCallback;
        }
    }

    public void setListener(Object outputConfig, Object listener) {
        this.outputConfig = outputConfig;
        this.listener = listener;
    }

    public void provideSurface(Surface surface, Object outputConfig, Object resultCallback) {
        this.outputConfig = outputConfig;
        provide(surface, null, resultCallback);
    }
}
