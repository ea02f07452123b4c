package unnamed;

import android.content.Context;

public class ProgressStats {
    public static float[] loadTopicAverageProgress(Context p0, int p1, int p2, int p3) {
        return null;
    }

    public static float[] loadDashboardProgress(Context p0, int p1, int p2, int p3, int p4) {
        return null;
    }

    /** Average progress (in, ac, kn) of the listed levels of a course's app. */
    public static float[] getLevelProgress(Integer course, Integer app, BaseActivity activity, String levels) {
        return CourseProgressUtil.loadLevelsProgress(course, app, activity, levels);
    }
}
