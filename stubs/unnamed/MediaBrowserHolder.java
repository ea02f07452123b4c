// Stand-in for the media library's MediaBrowserCompat under its shrunk name: connects to the app's media service
// through the platform browser (impl.browser) and keeps the service session's token (impl.token).
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaSessionCompat;

public final class MediaBrowserHolder {
    public static final class Impl {
        public final MediaBrowser browser;
        public MediaSessionCompat.Token token;

        Impl(Context context, ComponentName service, final MediaBrowserCompat.ConnectionCallback callback) {
            this.browser = new MediaBrowser(context, service, new MediaBrowser.ConnectionCallback() {
                @Override
                public void onConnected() {
                    callback.onConnected();
                }

                @Override
                public void onConnectionSuspended() {
                    token = null;
                    callback.onConnectionSuspended();
                }

                @Override
                public void onConnectionFailed() {
                    callback.onConnectionFailed();
                }
            }, null);
        }
    }

    public final Impl impl;

    public MediaBrowserHolder(Context context, ComponentName service, MediaBrowserCompat.ConnectionCallback callback) {
        this.impl = new Impl(context, service, callback);
    }
}
