// Stand-in for the release step of a use case's attached surface (kind 0, renamed): once the surface is no longer
// used, the holder lets go of it.
package unnamed;

public final class SurfaceReleaseCallback implements Runnable {
    public final UseCaseStateHolder holder;
    public final byte kind;

    public SurfaceReleaseCallback(UseCaseStateHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        holder.detachSurface();
    }
}
