package unnamed;

import android.content.ContentValues;
import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;

/**
 * kind records which constructor was used. The StreakManager argument is not stored.
 */
public final class SuccessCallback implements OnSuccessListener {
    public final byte kind;
    public final int requestCode;
    public final Object payload;

    public SuccessCallback(FavoritesSyncTask task, int syncedValue) {
        this.kind = 0;
        this.payload = task;
        this.requestCode = syncedValue;
    }

    public SuccessCallback(StreakManager manager, int key, Context context) {
        this.kind = 1;
        this.requestCode = key;
        this.payload = context;
    }

    // The weekly league cohort's xp write (kind 4): xp is what was added.
    public SuccessCallback(ActivityState state, int xp) {
        this.kind = 4;
        this.requestCode = xp;
        this.payload = state;
    }

    // The push notifications file of the app language is downloaded (kind 5): its time is kept and the
    // notifications are scheduled from it.
    public long fileTime;

    public SuccessCallback(AppRatingHelper helper, Context context, long fileTime) {
        this.kind = 5;
        this.requestCode = AppPreferences.getNativeLanguageCode(context);
        this.payload = context;
        this.fileTime = fileTime;
    }

    // The dashboard's app update checks (kinds 2 and 3).
    public SuccessCallback(com.norvotix.activities.MainActivity activity, byte kind) {
        this.kind = (byte) (2 + kind);
        this.requestCode = -1;
        this.payload = activity;
    }

    @Override
    public final void onSuccess(Object response) {
        ArrayList items;
        CourseProgressStore store;
        FavoritesSyncTask task;
        Context context;
        switch (this.kind) {
            case 0:
                task = (FavoritesSyncTask) this.payload;
                QueryResult snapshot = (QueryResult) response;
                store = task.favoritesStore;
                items = snapshot.getDocuments();
                items.size();
                // No remote documents: create the favorites list unless requestCode already has a local
                // favorite, then resync.
                if (items.isEmpty()) {
                    context = (Context) task.contextRef.get();
                    store.getClass();
                    if (!CourseProgressStore.isFavorite(context, this.requestCode)) {
                        store.createFavoritesList(1);
                    }
                    task.resetAndResync();
                    break;
                }
                for (int i = 0; i < items.size(); i++) {
                    // The final flag is true only for the last document; with 3 documents that is
                    // i == 2.
                    task.applyRemoteFavorite(this.requestCode, null, (DocumentSnapshot2) items.get(i), i == items.size() - 1);
                }
                break;

            case 4:
                // The cohort document now holds the added xp; the league screen reads it from there.
                break;
            case 5: {
                Context notificationsContext = (Context) this.payload;
                notificationsContext.getSharedPreferences("notifications_settings", Context.MODE_PRIVATE).edit()
                        .putLong("notificationJsonTime_" + this.requestCode, this.fileTime).apply();
                AppRatingHelper.scheduleAll(notificationsContext);
                break;
            }
            case 2:
            case 3:
                // Update info comes only from the Play Store's update service, which never binds
                // here (AppUpdateFactory), so there is no update to start or complete.
                break;
            default:
                Context context2 = (Context) this.payload;
                // A null context skips the update.
                if (context2 != null) {
                    AbstractDatabaseHelper databaseHelper = DatabaseHelper.getInstance(context2);
                    ContentValues contentValues = new ContentValues();
                    // Marks the yearDuration row whose year equals requestCode as synced.
                    contentValues.put("sync", 1);
                    databaseHelper.update("yearDuration", contentValues, "year=?", new String[]{String.valueOf(this.requestCode)});
                }
                break;
        }
    }
}
