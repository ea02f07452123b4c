package unnamed;

import android.content.Context;
import android.database.Cursor;

/**
 * The dashboard's progress reads: alphabet letters and rules from progressAbc (one row per game
 * of a subtopic, the best one counts), words and phrases from dashboardProgress (slots 0 in
 * progress, 1 active, 2 known). The shrinker also merged these queries into
 * AesCtrHmacAeadProtoSerialization, which stays outside the build.
 */
public abstract class ProgressCalculator {

    // Runs the query with its values as parameters; null when the database can't be opened.
    static Cursor query(AbstractDatabaseHelper database, String sql, Object... values) {
        if (database == null) {
            return null;
        }
        database.ensureOpen();
        if (database.database == null) {
            return null;
        }
        String[] args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            args[i] = String.valueOf(values[i]);
        }
        try {
            return database.database.rawQuery(sql, args);
        } catch (Exception e) {
            AppUtils.logSqlException(e);
            return null;
        }
    }

    /** The mean rule progress (subtopicProgressRatio) over the language's rule topics. */
    public static float averageProgressForLanguage(Context context, int languageId) {
        Cursor cursor = query(MediaDatabase.getInstance(context), "Select MediaId from Media where ParentMediaID in (Select MediaID from Media where TypeID = 5 and LanguageID = ? and InfoN1 = 2)", languageId);
        float count = 0.0f;
        float total = 0.0f;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                count++;
                total += subtopicProgressRatio(languageId, context, cursor.getInt(0));
            }
            cursor.close();
        }
        return count > 0 ? total / count : 0.0f;
    }

    /**
     * The sum of each subtopic's best progress in the topic; a subtopicId of -1 takes every
     * subtopic of the topic, any other id just that one.
     */
    public static float totalTopicProgress(Context context, int languageId, int topicId, int subtopicId) {
        Cursor cursor = subtopicId != -1
                ? query(DatabaseProvider.getInstance(context), "SELECT SUM(p) FROM (select max(Progress) as p from progressAbc WHERE languageID = ? and TopicID = ? and SubtopicID = ? group by SubtopicID) as a", languageId, topicId, subtopicId)
                : query(DatabaseProvider.getInstance(context), "SELECT SUM(p) FROM (select max(Progress) as p from progressAbc WHERE languageID = ? and TopicID = ? group by SubtopicID) as a", languageId, topicId);
        float progress = 0.0f;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                progress = cursor.getFloat(0);
            }
            cursor.close();
        }
        return progress;
    }

    /** The topic's summed progress over the number of its letters (TypeID 9 media). */
    public static float subtopicProgressRatio(int languageId, Context context, int topicId) {
        float total = totalTopicProgress(context, languageId, topicId, -1);
        Cursor cursor = query(MediaDatabase.getInstance(context), "Select count() from Media where LanguageID = ? and TypeID = 9 and ParentMediaID = ?", languageId, topicId);
        float count = 1.0f;
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getFloat(0) > 0) {
                count = cursor.getFloat(0);
            }
            cursor.close();
        }
        return total / count;
    }

    /** A word or phrase subtopic's progress by type (0, 1, 2); missing types and NaN read 0. */
    public static float[] loadDashboardProgress(Context context, int courseId, int appId, int topicId, int subtopicId) {
        return readTypes(query(DashboardDatabaseFactory.getInstance(context), "Select type, progress from dashboardProgress where courseId = ? and appId = ? and topicId = ? and subtopicId = ? order by type", courseId, appId, topicId, subtopicId));
    }

    /** Like loadDashboardProgress, each type averaged over the topic's subtopics. */
    public static float[] loadTopicAverageProgress(Context context, int courseId, int appId, int topicId) {
        return readTypes(query(DashboardDatabaseFactory.getInstance(context), "Select type, sum(progress) / count() from dashboardProgress where courseId = ? and appId = ? and topicId = ? group by type", courseId, appId, topicId));
    }

    static float[] readTypes(Cursor cursor) {
        float[] progress = new float[3];
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    int type = cursor.getInt(0);
                    if (type >= 0 && type < 3) {
                        float value = cursor.getFloat(1);
                        progress[type] = Float.isNaN(value) ? 0.0f : value;
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return progress;
    }
}
