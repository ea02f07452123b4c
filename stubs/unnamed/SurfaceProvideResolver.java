// Stand-in for CameraX's TextureViewImplementation surface provider (kind 21 of a merged class; DocumentSnapshot is
// another class): it gives the preview's surface to the surface request; the camera completes the future with its
// result once it is done with the surface.
package unnamed;

import android.view.Surface;

public final class SurfaceProvideResolver implements FutureResolver {
    public final TextureViewImpl owner;
    public final Surface surface;
    public final byte kind;

    public SurfaceProvideResolver(TextureViewImpl owner, Surface surface, byte kind) {
        this.owner = owner;
        this.surface = surface;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(FutureCompleter completer) {
        SourceProvider2 request = owner.surfaceRequest;
        request.provideSurface(surface, null, completer);
        return "provideSurface[request=" + request + " surface=" + surface + "]";
    }
}
