// Stand-in for the renamed media browser connection callback of androidx.media (MediaBrowserCompat.ConnectionCallback).
package unnamed;

import android.support.v4.media.MediaBrowserCompat;

public abstract class ConnectorBase extends MediaBrowserCompat.ConnectionCallback {
    public final byte kind;

    public ConnectorBase(byte kind) {
        this.kind = kind;
    }

    // The browser connected to its service: the subclass picks up the service's session.
    @Override
    public void onConnected() {
        updateMediaSession();
    }

    public abstract void updateMediaSession();
}
