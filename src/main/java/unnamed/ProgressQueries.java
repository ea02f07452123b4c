package unnamed;

public class ProgressQueries {
    public ProgressQueries(ProgressStatsTask p0, byte p1) {
    }

    public int getRemainingRatio(int p0, ProgressDatabaseHelper p1, String p2, int p3, int p4, float p5, String p6) {
        return 0;
    }

    public static Object getTableName(int p0) {
        return null;
    }
}
