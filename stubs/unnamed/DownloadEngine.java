// Stand-in for okdownload's engine singleton (OkDownload): the downloader's shared state, here the application
// context that its helpers query content sizes through.
package unnamed;

import android.content.Context;

public final class DownloadEngine {
    private static DownloadEngine instance;

    public final Context context;

    private DownloadEngine(Context context) {
        this.context = context;
    }

    public static synchronized DownloadEngine getInstance() {
        if (instance == null) {
            instance = new DownloadEngine(AppConfig.getApplicationContext());
        }
        return instance;
    }
}
