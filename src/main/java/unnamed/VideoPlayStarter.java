/*
 * Starts playback as soon as the media is prepared, and schedules a VideoBackgroundReset for the
 * same view on a new Handler.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.VideoView;

public final class VideoPlayStarter
implements MediaPlayer.OnPreparedListener {
    public final VideoView videoView;
    public final byte kind;

    public VideoPlayStarter(VideoView videoView, byte kind) {
        this.kind = kind;
        this.videoView = videoView;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        // Kind 0 posts a reset of kind 0 after 150 ms, and any other kind posts a reset of kind 1
        // after 200 ms. Playback starts right after posting, so the reset runs once playback has
        // begun.
        switch (this.kind) {
            case 0: {
                Handler handler = new Handler();
                handler.postDelayed(new VideoBackgroundReset(this.videoView, (byte)0), 150L);
                this.videoView.start();
                break;
            }
            default: {
                Handler handler = new Handler();
                handler.postDelayed(new VideoBackgroundReset(this.videoView, (byte)1), 200L);
                this.videoView.start();
            }
        }
    }
}
