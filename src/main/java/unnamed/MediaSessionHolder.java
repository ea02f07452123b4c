package unnamed;

import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.norvotix.utils.MediaPlayerService;

// The media player service's session. The shrunk copy of the media library's platform session (its extra binder,
// callback bridge and handler) is replaced by the library's own MediaSessionCompat and its public calls.
public final class MediaSessionHolder {
    public final Object lock = new Object();
    public final MediaSessionCompat session;
    public PlaybackStateCompat playbackState;
    public final MediaSessionCompat.Token token;
    public MediaSessionCompat.Callback callback;

    public final void setCallback(MediaSessionCompat.Callback callback, Handler handler) {
        synchronized (this.lock) {
            this.callback = callback;
            // A null callback clears the session's callback; its messages run on handler.
            this.session.setCallback(callback, handler);
        }
    }

    public MediaSessionHolder(MediaPlayerService mediaPlayerService) {
        this.session = new MediaSessionCompat(mediaPlayerService, "MediaPlayerService");
        this.token = this.session.getSessionToken();
        this.session.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
    }
}
