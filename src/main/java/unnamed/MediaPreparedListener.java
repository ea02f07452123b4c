/*
 * MediaPlayer prepared-listener that forwards to the movie view's onMediaPrepared. The type byte
 * selects a branch, and both branches make the same call.
 */
package unnamed;

import android.media.MediaPlayer;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final byte type;
    public final AlphaMovieView movieView;

    public MediaPreparedListener(AlphaMovieView movieView, byte type) {
        this.type = type;
        this.movieView = movieView;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.type) {
            case 0: {
                this.movieView.onMediaPrepared();
                return;
            }
            default: {
                this.movieView.onMediaPrepared();
                return;
            }
        }
    }
}
