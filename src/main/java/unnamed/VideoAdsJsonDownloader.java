/*
 * Listens to download task events and reacts according to mode, and mode also decides what target
 * is. Mode 0 treats target as a ResourceTable and, on prepare, stamps the video-ads download time
 * in preferences and then queues the video ad files. Mode 1 also uses a ResourceTable and tracks
 * an achievements download state, setting it to 1 on prepare and 0 on failure. Any other mode
 * treats target as a ValueObserver, re-queues warned tasks in a new batch and reports failures.
 * The progress, start and finish callbacks do nothing in any mode.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;

public final class VideoAdsJsonDownloader extends TaskListenerAdapter {
    public final byte mode;
    public final Object target;

    /**
     * The target is cast on use to the type its mode expects, so passing a mismatched object fails
     * only when the first callback for that mode arrives.
     */
    public VideoAdsJsonDownloader(Object obj, byte b) {
        this.mode = b;
        this.target = obj;
        super();
    }

    private final void releaseOne() {
    }

    private final void releaseTwo() {
    }

    private final void releaseThree() {
    }

    private final void releaseFour() {
    }

    private final void onRequestQueued(DownloadTask downloadTask) {
    }

    private final void onRequestStarted(DownloadTask downloadTask) {
    }

    private final void onRequestRetried(DownloadTask downloadTask) {
    }

    private final void onRequestFailedLocal(Exception exc) {
    }

    private final void onChunkProgressA(DownloadTask downloadTask, long j, long j2) {
    }

    private final void onChunkProgressB(DownloadTask downloadTask, long j, long j2) {
    }

    private final void onChunkProgressC(DownloadTask downloadTask, long j, long j2) {
    }

    private final void onFinishA() {
    }

    private final void onFinishB() {
    }

    @Override // unnamed.TaskListenerAdapter
    public final void onWarn(DownloadTask downloadTask) {
        // Only modes other than 0 and 1 react: the warned task alone is wrapped in a fresh
        // DownloadBatch whose callback reports to the ValueObserver target.
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            default:
                DownloadBatch downloadBatch = new DownloadBatch((byte) 1);
                downloadBatch.callback = new ClickSettingsAction((ValueObserver) this.target, (byte) 12);
                downloadBatch.execute(new ArrayList[]{new ArrayList(Collections.singletonList(downloadTask))});
                return;
        }
    }

    @Override // unnamed.TaskListenerAdapter
    public final void onPrepare(DownloadTask downloadTask) {
        switch (this.mode) {
            case 0:
                // The timestamp is written only when both the preferences and their editor are
                // available. The video download below still runs when they aren't.
                SharedPreferences preferences = AppPreferences.getPreferences((Context) ((ResourceTable) this.target).contextRef.get());
                if (preferences != null) {
                    SharedPreferences.Editor edit = preferences.edit();
                    if (edit != null) {
                        edit.putLong("pref_video_ads_json_downloaded", AppUtils.getCurrentTimeMillis());
                        edit.apply();
                    }
                }
                // The context is fetched again from contextRef here rather than reusing the
                // earlier read.
                Context context = (Context) ((ResourceTable) this.target).contextRef.get();
                ArrayList videoPaths = VideoFileUtils.getVideoPaths(context, AppPreferences.getNativeLanguageCode(context));
                // If nothing is found for the user's native language, the lookup is repeated with
                // the fixed language code 16.
                if (videoPaths.isEmpty()) {
                    videoPaths = VideoFileUtils.getVideoPaths(context, 16);
                }
                ((ResourceTable) this.target).downloadVideoAds(videoPaths);
                return;
            case 1:
                // The achievements state is set to 1 before PrefsHelper runs with the same
                // context, so that task starts with the state already updated.
                PrefsHelper.setAchievementsState((Context) ((ResourceTable) this.target).contextRef.get(), 1);
                new PrefsHelper((byte) 5).execute((Context) ((ResourceTable) this.target).contextRef.get());
                return;
            default:
                return;
        }
    }

    @Override // unnamed.TaskListenerAdapter
    public final void onFailure(Exception exc) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                // The exception is recorded with an achievements-specific message, and the state
                // is then reset to 0.
                exc.getMessage();
                Logger7.getInstance().recordException(new Throwable("Error download Achievements " + exc.getMessage()));
                PrefsHelper.setAchievementsState((Context) ((ResourceTable) this.target).contextRef.get(), 0);
                return;
            default:
                // A null exception message is recorded as the literal text NULL, so the report
                // always has a value after the colon.
                Logger7.getInstance().recordException(new Throwable("FileDownloaderError_X1:" + (exc.getMessage() != null ? exc.getMessage() : "NULL")));
                return;
        }
    }

    @Override // unnamed.TaskListenerAdapter
    public final void onProgressUpdate(DownloadTask downloadTask, long j, long j2) {
        // The mode is read but nothing follows, so progress updates have no effect in any mode.
        int i = this.mode;
    }

    @Override // unnamed.TaskListenerAdapter
    public final void onStarted() {
        int i = this.mode;
    }

    @Override // unnamed.TaskListenerAdapter
    public final void onFinished() {
        int i = this.mode;
    }
}
