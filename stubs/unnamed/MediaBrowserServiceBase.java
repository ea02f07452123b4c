// Stand-in for the renamed media browser service of androidx.media: MediaBrowserServiceCompat, browsing refused.
package unnamed;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

import androidx.media.MediaBrowserServiceCompat;

import java.util.List;

public abstract class MediaBrowserServiceBase extends MediaBrowserServiceCompat {
    // The service carries the hands-free session: the app's own player connects to it (for the session's token);
    // no other app may browse it.
    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        return getPackageName().equals(clientPackageName) ? new BrowserRoot("hands_free", null) : null;
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        result.sendResult(null);
    }
}
