package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The course's achievements document has been read before a sync (SyncController mode 2): the local achievements are
 * handed to the next upload (PrefsHelper kind 5), so the cloud copy follows the device.
 */
public final class AchievementsSyncListener implements OnSuccessListener {
    public final PrefsHelper helper;
    public final Context context;
    public final int pageId;

    public AchievementsSyncListener(PrefsHelper helper, Context context, int pageId) {
        this.helper = helper;
        this.context = context;
        this.pageId = pageId;
    }

    @Override
    public void onSuccess(Object document) {
        if (context != null) {
            helper.execute(context);
        }
    }
}
