package unnamed;

import android.content.Context;

/**
 * Hears the read of a course's daily stats snapshots newer than the stored timestamp (syncDailyStats).
 * The realtime database stand-in keeps its listeners without calling them, so nothing arrives here.
 */
public class DailyStatsListener {
    public Context context;
    public long timestamp;
    public int courseId;
}
