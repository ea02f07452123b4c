/*
 * Gives a FutureCompleter to a DeferrableSurface. The byte chosen at construction decides whether
 * it becomes the surface's termination completer or its close completer. The returned string
 * labels the future with the surface.
 */
package unnamed;

public final class DeferrableSurfaceCallback implements FutureResolver {

    /**
     * Despite its name, this only picks the branch in attachCompleter; the mutex actually used is
     * surface.lock.
     */
    public final byte lock;
    public final DeferrableSurface surface;

    public DeferrableSurfaceCallback(DeferrableSurface surface, byte i) {
        this.lock = i;
        this.surface = surface;
    }
    @Override
    public final Object attachCompleter(FutureCompleter completer) {
        // 0 stores the termination completer; every other value stores the close completer.
        switch (this.lock) {
            case 0: {
                synchronized (this.surface.lock) {
                    this.surface.terminationCompleter = completer;
                }
                return "DeferrableSurface-termination(" + this.surface + ")";
            }
            default: {
                synchronized (this.surface.lock) {
                    this.surface.closeCompleter = completer;
                }
                return "DeferrableSurface-close(" + this.surface + ")";
            }
        }
    }
}
