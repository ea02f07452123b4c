package unnamed;

import android.content.Context;

public class ProgressCalculator {
    public static float averageProgressForLanguage(Context p0, int p1) {
        return 0f;
    }

    public static float getRuleProgress(int p0, Context p1, int p2) {
        return 0f;
    }

    public static float getLetterProgress(Context p0, int p1, int p2, int p3) {
        return 0f;
    }

    public static float[] getSubtopicProgress(Context p0, int p1, int p2, int p3, int p4) {
        return null;
    }
}
