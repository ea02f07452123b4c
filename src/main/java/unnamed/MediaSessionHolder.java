package unnamed;

import android.media.session.MediaSession;
import android.os.Handler;
import android.os.RemoteCallbackList;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.PlaybackStateCompat;

import com.norvotix.utils.MediaPlayerService;

import java.lang.ref.WeakReference;

public final class MediaSessionHolder implements SessionCallbackHost {
    public final Object lock = new Object();
    public final RemoteCallbackList callbacks = new RemoteCallbackList<>();
    public final MediaSession session;
    public final android.support.v4.media.session.b extraSession;
    public PlaybackStateCompat playbackState;
    public final MediaSessionCompat$Token token;
    public MediaCallbackHolder callbackHolder;

    /**
     * The lock order is this.lock, then callbackHolder.lock; any other code that takes both locks
     * must use the same order.
     */
    public final void setCallback(MediaCallbackHolder callbackHolder, Handler handler) {
        synchronized (this.lock) {
            this.callbackHolder = callbackHolder;
            MediaSession mediaSession = this.session;
            CallbackHandler callbackHandler = null;
            // A null callbackHolder clears the platform callback and leaves no holder to update.
            mediaSession.setCallback(callbackHolder == null ? null : (SessionCallbackBridge) callbackHolder.bridge, handler);
            if (callbackHolder != null) {
                synchronized (callbackHolder.lock) {
                    // A weak reference lets the holder point back to this session without keeping
                    // it alive.
                    callbackHolder.sessionRef = new WeakReference<>(this);
                    CallbackHandler previousHandler = (CallbackHandler) callbackHolder.handler;
                    if (previousHandler != null) {
                        // Pending messages on the old handler are dropped so that none run after
                        // the switch.
                        previousHandler.removeCallbacksAndMessages(null);
                    }
                    // With a null handler, the holder ends up with no handler at all.
                    if (handler != null) {
                        callbackHandler = new CallbackHandler(callbackHolder, handler.getLooper(), (byte) 7);
                    }
                    callbackHolder.handler = callbackHandler;
                }
            }
        }
    }

    /**
     * The token combines the platform session token with extraSession, so extraSession must exist
     * before the token is built.
     */
    public MediaSessionHolder(MediaPlayerService mediaPlayerService) {
        MediaSession mediaSession = new MediaSession(mediaPlayerService, "MediaPlayerService", null);
        this.session = mediaSession;
        this.extraSession = new android.support.v4.media.session.b(this);
        this.token = new MediaSessionCompat$Token(mediaSession.getSessionToken(), this.extraSession);
        mediaSession.setFlags(3);
    }
}
