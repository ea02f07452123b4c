/*
 * A completion listener tied to one MediaPlayer of an AudioPlayer. It reports completion to the
 * player's playback listener only while that MediaPlayer is still the active one.
 */
package unnamed;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayer player;
    public final MediaPlayer willOwnPlayer;

    public PlaybackCompletionListener(AudioPlayer audioPlayer, MediaPlayer mediaPlayer, int i) {
        this.player = audioPlayer;
        this.willOwnPlayer = mediaPlayer;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        AudioPlayer audioPlayer = this.player;
        MediaPlayer ownedPlayer = this.willOwnPlayer;
        // This check ignores completions from a player that has since been replaced. The callbacks
        // holder and its listener may each be null, and in that case nothing is reported.
        if (audioPlayer.activePlayer == ownedPlayer) {
            MultiTypeHolder4 listenerHolder = audioPlayer.callbacks;
            if (listenerHolder != null) {
                PlaybackListener playbackListener = (PlaybackListener) listenerHolder.tertiary;
                if (playbackListener != null) {
                    playbackListener.onPlaybackComplete();
                }
            }
        }
    }
}
