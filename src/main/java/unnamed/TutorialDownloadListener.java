package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Told how the download of one tutorials JSON file ended. On success the file's update time is
 * stored under "videoTutorialJsonTime_" + its path, so TutorialHelper.refreshTutorialFile downloads
 * it again only once the server copy is newer, and the categories are read again from disk. A
 * failed download keeps the stored time, so the next start tries again.
 */
public final class TutorialDownloadListener implements OnSuccessListener, OnFailureListener {
    public final TutorialHelper helper;
    public final Context context;
    public final String localPath;
    public final long updatedTime;

    public TutorialDownloadListener(TutorialHelper helper, Context context, String localPath, long updatedTime) {
        this.helper = helper;
        this.context = context;
        this.localPath = localPath;
        this.updatedTime = updatedTime;
    }

    @Override
    public void onSuccess(Object result) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("video_tutorial_settings", Context.MODE_PRIVATE);
        prefs.edit().putLong("videoTutorialJsonTime_" + localPath, updatedTime).apply();
        TutorialHelper.loadTutorialCategories(context);
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("TutorialHelper", "tutorial download failed: " + localPath, e);
    }
}
