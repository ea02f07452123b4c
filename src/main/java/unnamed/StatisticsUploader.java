package unnamed;

import android.content.Context;

public class StatisticsUploader {
    public static void uploadStat(Context p0, String p1, int p2, int p3, int p4) {
    }
}
