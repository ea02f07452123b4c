// Stand-in for the renamed media session callback of androidx.media: it is MediaSessionCompat.Callback.
package unnamed;

import android.support.v4.media.session.MediaSessionCompat;

public abstract class MediaSessionCallback extends MediaSessionCompat.Callback {
}
