package unnamed;

import android.media.MediaPlayer;
import android.net.Uri;

/**
 * A clip that fails to play ends the playback: the failed player is released (if it is still the
 * current one) and the listener hears that playback ended.
 */
public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    public final AudioPlayer owner;
    public final MediaPlayer player;
    public final Uri uri;
    public final int id;

    public PlaybackErrorListener(AudioPlayer owner, MediaPlayer player, Uri uri, int id) {
        this.owner = owner;
        this.player = player;
        this.uri = uri;
        this.id = id;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        if (owner.player == player) {
            owner.releasePlayer();
        }
        if (owner.callbacks != null && owner.callbacks.tertiary != null) {
            ((PlaybackListener) owner.callbacks.tertiary).onPlaybackEnded();
        }
        // Handled: the completion listener is not called after an error.
        return true;
    }
}
