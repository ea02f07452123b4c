// Stand-in for the player's internal component listener: the player whose settings it changes (UiTask kind 1 sets
// its skip-silence flag).
package unnamed;

public final class PlayerListener {
    public final PlaybackController playbackController;

    public PlayerListener(PlaybackController playbackController) {
        this.playbackController = playbackController;
    }
}
