/*
 * When the activity's media browser is connected, sets a MediaControllerCompat for the browser's
 * session as the activity's media controller. The compat session token is derived from the
 * framework token on first use and cached on the holder's impl, so later calls reuse it.
 */
package unnamed;

import android.media.session.MediaSession;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.norvotix.activities.baseGames.wpActivity;

public final class MediaSessionConnector extends ConnectorBase {
    public final wpActivity activity;

    public MediaSessionConnector(wpActivity activity) {
        super((byte) 6);
        this.activity = activity;
    }

    @Override
    public final void updateMediaSession() {
        MediaSessionCompat.Token token;
        wpActivity wpActivity = this.activity;
        MediaBrowserHolder mediaHelperHolder = wpActivity.mediaBrowser;
        // If there is no holder or the browser is not connected, nothing is set.
        if (mediaHelperHolder == null || !mediaHelperHolder.impl.browser.isConnected()) {
            return;
        }
        MediaBrowserHolder sessionHolder = wpActivity.mediaBrowser;
        MediaSessionCompat.Token mediaSessionCompat$Token = sessionHolder.impl.token;
        if (mediaSessionCompat$Token == null) {
            MediaSession.Token sessionToken = sessionHolder.impl.browser.getSessionToken();
            // A null framework token leaves the cache null, so the next call tries to derive the
            // token again.
            if (sessionToken != null) {
                token = MediaSessionCompat.Token.fromToken(sessionToken);
            } else {
                token = null;
            }
            sessionHolder.impl.token = token;
            mediaSessionCompat$Token = token;
        }
        MediaControllerCompat.setMediaController(wpActivity, new MediaControllerCompat(wpActivity, mediaSessionCompat$Token));
    }
}
