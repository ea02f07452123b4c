package unnamed;

import android.content.ContentValues;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Map;

/**
 * One day's learning time written to the cloud (CourseSyncThread type 1): once the write succeeds, that day's row of
 * inGameDuration is marked synced so it is not sent again; a failed write leaves it for the next sync.
 */
public final class DurationSyncCompleteListener implements OnCompleteListener {
    public final CourseSyncThread thread;
    public final Map updates;
    public final FeatureConstants constants;
    public final DatabaseReference reference;
    // cycle, day, duration
    public final long[] cycleData;

    public DurationSyncCompleteListener(CourseSyncThread thread, Map updates, FeatureConstants constants, DatabaseReference reference, long[] cycleData) {
        this.thread = thread;
        this.updates = updates;
        this.constants = constants;
        this.reference = reference;
        this.cycleData = cycleData;
    }

    @Override
    public final void onComplete(Task task) {
        if (!task.isSuccessful() || thread.context == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("sync", 1);
        DatabaseHelper.getInstance(thread.context).update("inGameDuration", values, "courseID=? and cycle=? and day=?",
                new String[]{String.valueOf(thread.courseId), String.valueOf(cycleData[0]), String.valueOf(cycleData[1])});
    }
}
