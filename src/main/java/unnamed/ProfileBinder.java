/*
 * Callback that passes the playback controller's error to a player listener's
 * onPlayerErrorChanged. The error is read when invoke runs, not when the binder is created.
 */
package unnamed;

public final class ProfileBinder implements Callback5 {

    public final PlaybackController playbackController;

    public ProfileBinder(PlaybackController playbackController) {
        this.playbackController = playbackController;
    }

    @Override
    public final void invoke(Object listener) {
        ((PlayerEventListener) listener).onPlayerErrorChanged(this.playbackController.playbackError);
    }
}
