package unnamed;

import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat$Token;

import com.norvotix.activities.baseGames.wpActivity;

public final class MediaSessionConnector extends ConnectorBase {
    public final wpActivity activity;

    public MediaSessionConnector(wpActivity activity) {
        super((byte) 6);
        this.activity = activity;
    }

    /**
     * Does nothing until the media helper exists and its session is connected.
     */
    @Override
    public final void updateMediaSession() {
        MediaSessionCompat$Token token;
        wpActivity wpActivity = this.activity;
        MediaHelperHolder mediaHelperHolder = wpActivity.mediaHelper;
        if (mediaHelperHolder == null || !mediaHelperHolder.sessionHolder.session.isConnected()) {
            return;
        }
        SessionHolder sessionHolder = wpActivity.mediaHelper.sessionHolder;
        MediaSessionCompat$Token mediaSessionCompat$Token = sessionHolder.token;
        // The converted token is cached on sessionHolder and reused. A session without a token
        // caches null, so conversion is tried again on the next call.
        if (mediaSessionCompat$Token == null) {
            MediaSession.Token sessionToken = sessionHolder.session.getSessionToken();
            if (sessionToken != null) {
                token = new MediaSessionCompat$Token(sessionToken, null);
            } else {
                token = null;
            }
            sessionHolder.token = token;
            mediaSessionCompat$Token = token;
        }
        // The token passed here may be null.
        BatteryClickListener.attach(wpActivity, new BatteryClickListener(wpActivity, mediaSessionCompat$Token));
    }
}
