/*
 * Marks an AlphaMovieView as finished when its media player completes. It sets playbackState to 5
 * under the view's lock, then notifies the refresh listener outside the lock if one is set.
 */
package unnamed;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener2 implements MediaPlayer.OnCompletionListener {
    public final AlphaMovieView player;


    public PlaybackCompletionListener2(AlphaMovieView player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        AlphaMovieView player = this.player;
        synchronized (player) {
            player.playbackState = 5;
        }

        Refreshable listener = player.refreshListener;

        if (listener != null) {
            listener.refresh();
        }
    }
}
