package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;

/**
 * Kind 1: loads the statistics progress rows' counts off the main thread, then shows them in the
 * card's circle selector (TaggedRunnable kind 29). Words and phrases count the course's items
 * learned (started or marked known) out of the items the unlocked levels hold; letters and rules
 * count their lessons passed.
 */
public final class StatsLoaderThread extends Thread {
    public final PerformanceAdapter adapter;
    public final StatsSection section;
    public final ProgressViewHolder holder;
    public final byte kind;

    public StatsLoaderThread(PerformanceAdapter adapter, StatsSection section, ProgressViewHolder holder, byte kind) {
        this.adapter = adapter;
        this.section = section;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = (Context) adapter.contextRef.get();
        if (context == null) {
            return;
        }
        int courseId = adapter.courseId;
        ProgressStatsTask stats = new ProgressStatsTask(context, courseId);
        for (Object row : section.items) {
            ProgressItem item = (ProgressItem) row;
            if (item.type == 2 || item.type == 3) {
                String levels = AppUtils.getAvailableLevels(context, item.type);
                // The query joins the base and target translation databases: they are attached first.
                AppUtils.getDatabaseForApp(context, item.type).attachDatabase(context, KeyFormatter2.formatPrefix(stats.baseLanguageId, item.type == 2 ? "Words_" : "Phrases_"));
                AppUtils.getDatabaseForApp(context, item.type).attachDatabase(context, KeyFormatter2.formatPrefix(courseId, item.type == 2 ? "Words_" : "Phrases_"));
                QueryResult2 ids = AppUtils.getWordOrPhraseIds(item.type, context, stats.buildPresentationQuery(item.type, levels));
                item.total = ids.count;
                item.count = ids.count > 0 ? countLearned(context, item.type, courseId, ids.ids) : 0;
            } else {
                // Letters (0) and rules (1) as their graph pages read them (InfoN1 1 and 2 of the course's TypeID 5
                // rows): the lessons passed out of the lessons two levels under that row.
                item.count = stats.countCompletedDays(item.type + 1)[1];
                item.total = AppUtils.firstInt(DatabaseHelper2.getInstance(context), "Select count() from Media where ParentMediaID in (Select MediaID from Media where ParentMediaID in (Select MediaID from Media where LanguageID = ? and TypeID = 5 and InfoN1 = ?))", String.valueOf(courseId), String.valueOf(item.type + 1));
            }
        }
        Context current = (Context) adapter.contextRef.get();
        if (current instanceof Activity) {
            ((Activity) current).runOnUiThread(new TaggedRunnable((byte) 29, holder, section, false));
        }
    }

    // Items of the list with a progress row that is started (a game answered right) or marked known.
    private static int countLearned(Context context, int dataSpace, int courseId, String idList) {
        ProgressDatabaseHelper db = ProgressDatabaseHelper.getInstance(context);
        db.ensureOpen();
        int count = 0;
        Cursor cursor = db.database.rawQuery("Select count(distinct p_WP_ID) from " + Counter.getProgressTable(dataSpace)
                + " where languageID = ? and (gamesBestAnswerStatus != 0 or isKnow = 1) and p_WP_ID in (" + idList + ")",
                new String[]{String.valueOf(courseId)});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }
}
