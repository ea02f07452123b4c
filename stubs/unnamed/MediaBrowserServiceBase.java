// Stand-in for the renamed media browser service of androidx.media: MediaBrowserServiceCompat, browsing refused.
package unnamed;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

import androidx.media.MediaBrowserServiceCompat;

import java.util.List;

public abstract class MediaBrowserServiceBase extends MediaBrowserServiceCompat {
    // The service only carries the hands-free session for media buttons: no client may browse it.
    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        return null;
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        result.sendResult(null);
    }
}
