// Stand-in for the player's internal relay that forwards text, decoder and metadata events to
// the player that owns the component listener.
package unnamed;

public final class PlayerEventRelay {
    public final SurfaceListener listener;

    public PlayerEventRelay(SurfaceListener listener) {
        this.listener = listener;
    }
}
