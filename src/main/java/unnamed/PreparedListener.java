/*
 * Prepared callback for one MediaPlayer that AudioPlayer made. It checks that this player is still
 * the owner's current one, makes it activePlayer, applies the speed and starts it, then tells the
 * owner's PlaybackListener whether playback started or ended.
 */
package unnamed;

import android.media.MediaPlayer;

// Starts the clip once its player is prepared, at the saved speed; a player that was replaced meanwhile is released.
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioPlayer owner;
    public final MediaPlayer player;
    public final float speed;
    public final int id;

    public PreparedListener(AudioPlayer owner, MediaPlayer player, float speed, int id) {
        this.owner = owner;
        this.player = player;
        this.speed = speed;
        this.id = id;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // A newer play request has replaced owner.player, so this stale player is freed rather
        // than started.
        if (owner.player != player) {
            mp.release();
            return;
        }
        owner.activePlayer = player;
        try {
            // A speed of zero or less, or exactly 1.0, keeps the default params; for example 0.5
            // plays the clip at half speed.
            if (speed > 0f && speed != 1.0f) {
                player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
            }
            player.start();
            if (owner.callbacks != null && owner.callbacks.tertiary != null) {
                ((PlaybackListener) owner.callbacks.tertiary).onStart();
            }
        } catch (IllegalStateException | IllegalArgumentException e) {
            // setPlaybackParams or start threw, for an unsupported speed or a bad player state, so
            // the listener hears that playback ended instead of getting onStart.
            if (owner.callbacks != null && owner.callbacks.tertiary != null) {
                ((PlaybackListener) owner.callbacks.tertiary).onPlaybackEnded();
            }
        }
    }
}
