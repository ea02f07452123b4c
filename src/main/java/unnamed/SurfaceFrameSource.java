package unnamed;

import android.util.Size;
import android.view.Surface;

/**
 * kind records which constructor ran and decides how source is cast in provideSurface.
 */
public final class SurfaceFrameSource extends SurfaceProviderBase {
    public final byte kind;
    public final Object source;

    public SurfaceFrameSource(Surface surface, Size size, int format) {
        super(format, size);
        this.kind = (byte) 0;
        this.source = surface;
    }

    // Posted when the surface may have changed: both kinds hold a surface (or its provider's future)
    // fixed when made, so there is nothing to refresh.
    public final void update() {
    }

    @Override
    public final LessonResult provideSurface() {
        switch (this.kind) {
            case 0:
                return SurfaceWrapper.wrap((Surface) this.source);
            default:
                return ((SourceProvider2) this.source).surfaceFuture;
        }
    }

    /**
     * Provider-backed sources always use format 34 and return the provider's surfaceFuture.
     */
    public SurfaceFrameSource(SourceProvider2 sourceProvider2, Size size) {
        super(34, size);
        this.kind = (byte) 1;
        this.source = sourceProvider2;
    }
}
