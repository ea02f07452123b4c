// Stand-in for the player's component listener: it belongs to one player (controller) and moves
// that player's video output when the surface it listens to changes.
package unnamed;

public final class SurfaceListener {
    public final PlaybackController controller;

    public SurfaceListener(PlaybackController controller) {
        this.controller = controller;
    }
}
