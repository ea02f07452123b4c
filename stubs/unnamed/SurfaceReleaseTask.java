// Stand-in for CameraX's TextureViewImplementation release step (kind 8 of a merged class; QueryProductsTask is
// another class): once the camera is done with the surface, it is released, and the preview forgets the future and
// the request if they are still its current ones.
package unnamed;

import android.view.Surface;

public final class SurfaceReleaseTask implements Runnable {
    public final TextureViewImpl owner;
    public final Surface surface;
    public final ScheduledTask2 future;
    public final SourceProvider2 request;
    public final byte kind;

    public SurfaceReleaseTask(TextureViewImpl owner, Surface surface, ScheduledTask2 future, SourceProvider2 request, byte kind) {
        this.owner = owner;
        this.surface = surface;
        this.future = future;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        surface.release();
        if (owner.surfaceFuture == future) {
            owner.surfaceFuture = null;
        }
        if (owner.surfaceRequest == request) {
            owner.surfaceRequest = null;
        }
    }
}
