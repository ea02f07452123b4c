// Stand-in for EmojiCompat's font request metadata loader: no downloadable font provider is reachable here, so a
// fetch reports a failed result (1) and the callback hears of the failure.
package unnamed;

import android.content.Context;

public class FontMetadataLoader {
    public final Object lock = new Object();
    public Context context;
    public EmojiLoadCallback callback;

    public FontResult fetchFont() {
        return new FontResult(null, 1);
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
