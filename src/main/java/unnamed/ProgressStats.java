package unnamed;

import android.content.Context;

public class ProgressStats {
    public static float[] loadTopicAverageProgress(Context p0, int p1, int p2, int p3) {
        return null;
    }

    public static float[] loadDashboardProgress(Context p0, int p1, int p2, int p3, int p4) {
        return null;
    }

    public static float[] getLevelProgress(Integer p0, Integer p1, BaseActivity p2, String p3) {
        return null;
    }
}
