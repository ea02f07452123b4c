package unnamed;

import android.database.Cursor;

/**
 * The games circle's progress queries on the progress database. The id lists come from the course data and the
 * numbers from the code; every value is re-read as a number before it goes into a query.
 */
public class ProgressQueries {
    public final ProgressStatsTask task;
    public final byte kind;

    public ProgressQueries(ProgressStatsTask task, byte kind) {
        this.task = task;
        this.kind = kind;
    }

    /** The progress table of a content type: 2 words, 1 the alphabet, other values phrases. */
    public static String getTableName(int dataSpace) {
        return Counter.getProgressTable(dataSpace);
    }

    // The ids, each read as a number, comma-separated ("0" when there are none, so IN () stays valid).
    static String idList(String ids) {
        StringBuilder list = new StringBuilder();
        if (ids != null) {
            for (String id : ids.split(",")) {
                String trimmed = id.trim();
                if (trimmed.isEmpty()) {
                    continue;
                }
                if (list.length() > 0) {
                    list.append(',');
                }
                list.append(Integer.parseInt(trimmed));
            }
        }
        return list.length() > 0 ? list.toString() : "0";
    }

    /** How many of the items are marked known. */
    public static String buildKnownQuery(int languageId, int dataSpace, String ids) {
        return "Select count(distinct p_WP_ID) from " + getTableName(dataSpace) + " where languageID = " + languageId
                + " and isKnow = 1 and p_WP_ID in (" + idList(ids) + ")";
    }

    /**
     * How many of the items are under review: in a repetition cycle from rangeStart to rangeEnd and, when a status
     * filter is set, with those game status bits. With countKnown the known items (knownCount of them, counted on
     * their own) are left out here.
     */
    public static String buildReviewQuery(int languageId, int dataSpace, String ids, int rangeStart, int rangeEnd,
                                          boolean countKnown, int knownCount, int statusFilter) {
        StringBuilder query = new StringBuilder("Select count(distinct p_WP_ID) from ").append(getTableName(dataSpace))
                .append(" where languageID = ").append(languageId)
                .append(" and p_WP_ID in (").append(idList(ids)).append(")")
                .append(" and activityCycle >= ").append(rangeStart).append(" and activityCycle <= ").append(rangeEnd);
        if (countKnown && knownCount > 0) {
            query.append(" and isKnow != 1");
        }
        if (statusFilter != 0) {
            query.append(" and (gamesBestAnswerStatus & ").append(statusFilter).append(") = ").append(statusFilter);
        }
        return query.toString();
    }

    static float countRatio(ProgressDatabaseHelper db, String query, float total) {
        if (total <= 0.0F) {
            return 0.0F;
        }
        float count = 0.0F;
        Cursor cursor = db.rawQuery(query);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return Math.min(1.0F, count / total);
    }

    /** The share of the items that are known. */
    public static float getKnownRatio(ProgressDatabaseHelper db, String query, float total) {
        return countRatio(db, query, total);
    }

    /** The share of the items that are under review. */
    public static float getReviewRatio(ProgressDatabaseHelper db, String query, float total) {
        return countRatio(db, query, total);
    }

    /** The share of the subtopic's items already known, which a game's progress leaves out of its count. */
    public float getRemainingRatio(int dataSpace, ProgressDatabaseHelper db, String filter, int topicId, int subtopicId,
                                   float total, String ids) {
        return getKnownRatio(db, buildKnownQuery(task.targetLanguageId, dataSpace, ids), total);
    }
}
