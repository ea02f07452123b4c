/*
 * Computes learning-progress statistics for one target language on top of several SQLite helpers,
 * and runs a Counter over a list of progress items as an AsyncTask. initialize (called by the main
 * constructor) fixes the language ids and the game-filter flags that every query builder and
 * applyStatusMask read afterwards, so it must run before any helper. The helpers build SQL strings
 * with ids, levels and flags spliced in. They then walk the cursors and reduce the rows to counts,
 * ratios, per-day tallies or topic/subtopic listings. doInBackground hands `items` and this task
 * to a Counter. onPostExecute then resets two synchronization statuses, starts two
 * ProgressLoaderTask runs, posts an event and calls the listener back.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.norvotix.languages.R;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProgressStatsTask extends AsyncTask<Void, Void, Void> {
    /**
     * Value written back as the js mode when initialize finds the two languages similar.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Held weakly so the background task does not keep the context from being collected; every
     * helper fetches it again through get().
     */
    public WeakReference<Context> contextRef;
    /**
     * Spliced into every progress query as the languageID filter and used to pick the target
     * translation database.
     */
    public int targetLanguageId;
    /**
     * Native language read from preferences; it selects the base translation database and the
     * language of topic and subtopic titles.
     */
    public int baseLanguageId;
    /**
     * Set by the caller before execute; doInBackground passes it to the Counter, and
     * applyStatusMask reads it when filterMode is 8.
     */
    public ArrayList<ProgressData> items;
    /**
     * Game list handed to Counter.buildProgressQuery; initialize fills it from the learn-games
     * preference when settings.cg is 1 and empties it otherwise.
     */
    public ArrayList<Integer> filterList;
    /**
     * filterOne, filterTwo and enabledSet decide which game flags applyStatusMask clears, and they
     * are also passed into buildProgressQuery.
     */
    public boolean filterOne;
    public boolean filterTwo;
    public boolean enabledSet;
    /**
     * When true, every presentation query adds a join to the Words or Phrases table that keeps
     * only rows with Adult != 1.
     */
    public boolean excludeAdult;
    /**
     * The main constructor sets 8, the only value for which applyStatusMask applies its
     * single-item rule.
     */
    public int filterMode;
    public String lastQuery;
    public int resultCount;
    public int retryCount;
    /**
     * Its target is cast to ProgressStatsCallback and notified at the end of onPostExecute.
     */
    public ActionHandler4 listener;
    public boolean initialized;

    public ProgressStatsTask(Context context,
                             int targetLanguageId) {
        super();
        // filterList is created before initialize runs because initialize's else branch calls
        // clear() on it.
        filterList = new ArrayList<>();
        enabledSet = true;
        initialized = true;
        // enabledSet and excludeAdult are overwritten by initialize below, so only filterMode,
        // retryCount and initialized keep these constructor values.
        filterMode = 8;
        excludeAdult = false;
        retryCount = 0;
        initialize(context, targetLanguageId);
    }

    /**
     * Leaves every field at its Java default, so contextRef and filterList stay null and
     * filterMode is 0. initialize must run before any helper. Because filterList is still null
     * here, initialize's clear() throws unless settings.cg is 1 or the field is assigned first.
     */
    public ProgressStatsTask() {
    }

    /**
     * Each setting is an int flag that maps to true only when it equals 1. Any other value,
     * including 0, leaves the filter off.
     */
    public final void initialize(Context context,
                                 int targetLanguageId) {
        contextRef = new WeakReference<>(context);
        this.targetLanguageId = targetLanguageId;
        this.baseLanguageId = AppPreferences.getNativeLanguageCode(context);

        UserSettings settings = AppPreferences.getSettings(context);

        // When the native and target languages count as similar, enabledSet is false, and
        // applyStatusMask then clears the flags of the games it guards.
        enabledSet = !AppUtils.areLanguagesSimilar(context);

        filterOne = (settings.js == 1);
        excludeAdult = settings.ch == 1;
        filterTwo = settings.dm == 1;

        if (settings.cg == 1) {
            filterList = AppPreferences.getLearnGames(context);
        } else {
            filterList.clear();
        }

        // For similar languages the js mode is persisted as DEFAULT_VALUE and filterOne is forced
        // off, so the stored setting and the in-memory flag agree.
        if (!(enabledSet)) {
            settings.setJsMode(context, DEFAULT_VALUE);
            filterOne = false;
        }
    }

    /**
     * Counts grandchildren of the target language's type-5 media rows whose InfoN1 is 2. The inner
     * subquery finds those roots, the middle one their children, and the outer count their
     * children's children.
     */
    public final int[] countTopicMedia() {
        Cursor c = DatabaseHelper2.getInstance(contextRef.get()).rawQuery(
                "Select count() from Media where ParentMediaID in (Select MediaId from Media where ParentMediaID in (Select MediaID from Media where TypeID = 5 and LanguageID = "
                        + targetLanguageId + " and InfoN1 = 2))");
        int result = 0;

        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                result = c.getInt(0);
            }

            c.close();
        }

        // Both slots carry the same count; it is 0 when the cursor is null or empty.
        return new int[]{result, result};
    }

    /**
     * Counts distinct ids from the comma-separated list that have a progress row in this language
     * with isKnow != 1. Ids with no progress row are not counted. For example, with "3,7,9" where
     * 3 is known, 7 is unknown and 9 has no row, the result is 1. Any exception returns what was
     * read so far, normally 0.
     */
    public final int countUnknownInList(int dataSpace, ProgressDatabaseHelper db, String db_p_WP_IDs) {
        int countUnknown = 0;
        try {
            Cursor c;
            String query;
            String tableName = Counter.getProgressTable(dataSpace);
            query = "Select Count() from (select distinct p_WP_ID from " + tableName + " where languageID = " + targetLanguageId + " and isKnow != 1" + " and p_WP_ID in (" + db_p_WP_IDs + ")) as a";
            c = db.rawQuery(query);

            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    countUnknown = c.getInt(0);
                }

                c.close();
            }

            return countUnknown;
        } catch (Exception e) {
            e.getMessage();
            return countUnknown;
        }
    }

    /**
     * Looks only at active progress rows of one item: activityState non-zero, activityCycle above
     * 0 and not known. For each row with a correct-answer date, the elapsed whole days and the
     * row's cycle go through Counter.getCycleState. The last such row's state is returned, or 0
     * when no row qualifies or anything throws.
     */
    public final int computeCycleScore(int dataSpace, int wordId) {
        int result = 0;
        try {
            int checkCount;
            long currentTime = AppUtils.getCurrentTimeMillis();

            String query = "Select activityCorrectAnswerDate, activityCycle from " + Counter.getProgressTable(dataSpace) + " where languageID = " + targetLanguageId
                    + " and p_WP_ID = " + wordId + " and activityState != 0 and activityCycle > 0" + " and isKnow != 1";

            Cursor c = ProgressDatabaseHelper.getInstance(contextRef.get()).rawQuery(query);

            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    result = 0;

                    while (!c.isAfterLast()) {
                        if (c.getLong(0) != 0) {
                            // Integer division truncates: an answer 3.5 days ago is 302,400,000
                            // ms, and 302,400,000 / 86,400,000 gives 3 days.
                            checkCount = (int) ((currentTime - c.getLong(0)) / 86400000L);
                            checkCount = Counter.getCycleState(c.getInt(1), checkCount);
                            result = checkCount;
                        }

                        c.moveToNext();
                    }
                }

                c.close();
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Progress is the mean of all columns of the first row of buildProgressQuery for this one
     * item. cycleState stays -1 unless that mean reaches 1. An exception leaves progress 0 and
     * cycleState -1, or whatever was set before it.
     */
    public final ItemStats computeItemStats(int wordId, int dataSpace) {
        ItemStats stats = new ItemStats();
        float totalPercent = 0;
        stats.progress = 0;
        stats.cycleState = -1;

        try {
            String query = Counter.buildProgressQuery(targetLanguageId, dataSpace,
                    String.valueOf(wordId), filterOne, filterTwo, enabledSet, 1,
                    filterList);
            Cursor c = ProgressDatabaseHelper.getInstance(contextRef.get()).rawQuery(query);

            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();

                    // Every column is read as a float and averaged. Columns 1.0, 0.5 and 0.0 give
                    // 1.5 / 3 = 0.5, so no cycle state is computed. Columns 1.0 and 1.0 give 1.0,
                    // so computeCycleScore runs.
                    for (int i = 0; i < c.getColumnCount(); i++) {
                        totalPercent += c.getFloat(i);
                    }

                    stats.progress = totalPercent / c.getColumnCount();
                }

                c.close();
            }

            if (stats.progress >= 1) {
                stats.cycleState = computeCycleScore(dataSpace, wordId);
            }
        } catch (Exception e) {
        }

        return stats;
    }

    /**
     * Runs on the worker thread; the Counter is given this task, so it can reach these fields and
     * helpers. items must be set before execute.
     */
    @Override
    public final Void doInBackground(Void... params) {
        Counter counter = new Counter(this,
                (byte) 27);

        counter.processItems(items);
        return null;
    }

    /**
     * Builds one ItemStats per id in input order, with the same averaging as computeItemStats. An
     * id whose query throws is skipped, so the list can be shorter than ids. An empty ids list
     * returns an empty list without opening the database.
     */
    public final ArrayList<ItemStats> buildStatsForIds(int dataSpace, ArrayList<Integer> ids) {
        ArrayList<ItemStats> defs = new ArrayList<>();

        if (!ids.isEmpty()) {
            AbstractDatabaseHelper db = ProgressDatabaseHelper.getInstance(contextRef.get());

            for (Integer id : ids) {
                try {
                    int itemId = id;
                    ItemStats stats = new ItemStats();
                    stats.itemId = itemId;
                    float totalPercent = 0;
                    stats.progress = 0;
                    stats.cycleState = -1;

                    Cursor c = db.rawQuery(Counter.buildProgressQuery(targetLanguageId, dataSpace,
                            String.valueOf(id), filterOne, filterTwo, enabledSet, 1,
                            filterList));

                    if (c != null) {
                        if (c.getCount() > 0) {
                            c.moveToFirst();

                            for (int i = 0; i < c.getColumnCount(); i++) {
                                totalPercent += c.getFloat(i);
                            }

                            stats.progress = totalPercent / c.getColumnCount();
                        }

                        c.close();
                    }

                    // Unlike computeItemStats, the cycle state is computed only when the average
                    // equals exactly 1. An average above 1 therefore keeps -1 here.
                    if (stats.progress == 1) {
                        stats.cycleState = computeCycleScore(dataSpace, id);
                    }

                    defs.add(stats);
                } catch (Exception e) {
                }
            }
        }

        return defs;
    }

    /**
     * total is the number of presented ids within availableLevels. Among their active progress
     * rows, it counts those that passed every game still kept by applyStatusMask and whose cycle
     * state is neither 0 nor 5, and returns 1 minus that count over total. With total 20 and 5
     * such rows the result is 1 - 5/20 = 0.75. It returns -1 when total is 0, the cursor is null
     * or empty, or anything throws.
     */
    public final float computeMasteryRatio(int dataSpace, String availableLevels) {
        try {
            QueryResult2 resultHelper = AppUtils.getWordOrPhraseIds(dataSpace, contextRef.get(), buildPresentationQuery(
                    dataSpace, availableLevels));
            float total = resultHelper.count;
            float result;
            Cursor c2;

            if (total > 0 && (c2 = ProgressDatabaseHelper.getInstance(contextRef.get()).rawQuery(
                    buildWordQuery(dataSpace, availableLevels, resultHelper))) != null) {
                if (c2.getCount() > 0) {
                    long currentTime = AppUtils.getCurrentTimeMillis();

                    // Reference value: all game bits set (8 bits for dataSpace 2, 12 otherwise)
                    // after clearing the excluded games. A row matches only if its masked
                    // best-answer status equals it, so each kept game must be passed.
                    int state2 = applyStatusMask(dataSpace, dataSpace == 2 ? 0x000000FF : 0x00000FFF);

                    c2.moveToFirst();
                    result = 0;

                    while (!c2.isAfterLast()) {
                        int status = applyStatusMask(dataSpace, c2.getInt(c2.getColumnIndex("gamesBestAnswerStatus")));

                        // Columns follow buildWordQuery: 0 is p_WP_ID, 1 the correct-answer date,
                        // 2 the cycle. A zero date skips the row.
                        if ((c2.getInt(1) != 0) && status == state2) {
                            int n = (int) ((currentTime - c2.getLong(1)) / 86400000L);
                            int cycle = Counter.getCycleState(c2.getInt(2),
                                    n);

                            c2.getInt(0);

                            // Rows in cycle state 0 or 5 are left out of the count, so they raise
                            // the returned ratio.
                            if (cycle != 0 && cycle != 5) {
                                result++;
                            }
                        }

                        c2.moveToNext();
                    }
                } else {
                    result = -1;
                }

                c2.close();
            } else {
                result = -1;
            }

            if (result >= 0) {
                return 1 - (result / total);
            }
        } catch (Exception e) {
        }

        return -1;
    }

    /**
     * Clears the game flags that the current settings leave out of the given status mask.
     */
    public final int applyStatusMask(int dataSpace, int status) {
        // Each branch turns game ids into bits with AppUtils.getStateFlag and clears them with
        // AND-NOT. Several ids appear under more than one flag, so a game is dropped when any of
        // its flags is on. Clearing a bit twice has no further effect.
        if (dataSpace == 2) {
            if (filterOne) {
                status = status & ~AppUtils.getStateFlag(dataSpace, 212) & ~AppUtils.getStateFlag(dataSpace, 213);
            }

            if (!enabledSet) {
                status &= ~AppUtils.getStateFlag(dataSpace, 209);
            }

            if (filterTwo) {
                status = status & ~AppUtils.getStateFlag(dataSpace, 213) & ~AppUtils.getStateFlag(dataSpace, 214);
            }
        } else {
            if (filterOne) {
                status = status & ~AppUtils.getStateFlag(dataSpace, 306) & ~AppUtils.getStateFlag(dataSpace, 311)
                        & ~AppUtils.getStateFlag(dataSpace, 308) & ~AppUtils.getStateFlag(dataSpace, 309)
                        & ~AppUtils.getStateFlag(dataSpace, 307) & ~AppUtils.getStateFlag(dataSpace, 310);
            }

            if (!enabledSet) {
                status = status & ~AppUtils.getStateFlag(dataSpace, 304) & ~AppUtils.getStateFlag(dataSpace, 306)
                        & ~AppUtils.getStateFlag(dataSpace, 305) & ~AppUtils.getStateFlag(dataSpace, 309)
                        & ~AppUtils.getStateFlag(dataSpace, 308);
            }

            if (filterTwo) {
                status = status & ~AppUtils.getStateFlag(dataSpace, 303) & ~AppUtils.getStateFlag(dataSpace, 305)
                        & ~AppUtils.getStateFlag(dataSpace, 307) & ~AppUtils.getStateFlag(dataSpace, 311);
            }
        }

        // In mode 8 the items that match are counted: those whose dataSpace equals the first
        // item's format, or every item when that format is 216 or 312. A null or empty items list
        // gives -1 and leaves the status as is.
        if (filterMode == 8) {
            int counter;

            if (items != null && !items.isEmpty()) {
                counter = 0;
                int flags = items.get(0).format;

                for (ProgressData pd : items) {
                    if ((pd.dataSpace == flags) || (flags == 216 || flags == 312)) {
                        counter++;
                    }
                }
            } else {
                counter = -1;
            }

            // Only when exactly one item matches does the single game flag (209 or 304) also get
            // cleared. With three items whose first format is 216 the count is 3 and the flag
            // stays.
            if (counter == 1) {
                status &= ~AppUtils.getStateFlag(dataSpace, (dataSpace == 2) ? 209 : 304);
            }
        }

        return status;
    }

    /**
     * Returns {number of distinct days, number of completed subtopics} for the target language's
     * topics of this dataSpace. First the ids of child media under type-5 roots with InfoN1 =
     * dataSpace are joined into a comma list. Then progressAbc is summed per SubtopicID, and a
     * subtopic counts as completed when its summed Progress reaches 1.
     */
    public final int[] countCompletedDays(int dataSpace) {
        int textNew = 0;
        int textAll = 0;

        ProgressDatabaseHelper db = ProgressDatabaseHelper.getInstance(contextRef.get());

        String textAllTopic = "";

        String textWhere = "Select MediaID from Media where languageID = " + targetLanguageId
                + " and TypeID = 5 and InfoN1 = " + dataSpace;
        textWhere = "Select MediaID from Media where ParentMediaID in (" + textWhere + ")";

        Cursor c2 = DatabaseHelper2.getInstance(contextRef.get()).rawQuery(textWhere);
        if (c2 != null) {
            if (c2.getCount() > 0) {
                c2.moveToFirst();

                while (!c2.isAfterLast()) {
                    // The ids are joined with ", " and no separator after the last, giving a list
                    // like "4, 9, 15" for the IN clause below.
                    textAllTopic += c2.getString(0);

                    if (!c2.isLast()) {
                        textAllTopic += ", ";
                    }

                    c2.moveToNext();
                }
            }
            c2.close();
        }

        String query = "SELECT SubtopicID, SUM(Progress), DataTime from progressAbc where languageID = " + targetLanguageId + " and DataTime > 0"
                + " and TopicID in (" + textAllTopic + ") group by SubtopicID"
                + " order by DataTime ASC";
        c2 = db.rawQuery(query);

        if (c2 != null) {
            if (c2.getCount() > 0) {
                Calendar currentCalendar = AppUtils.getCalendarNow();
                DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                try {
                    long lapsDay = 0;
                    float result;

                    c2.moveToFirst();

                    while (!c2.isAfterLast()) {
                        result = c2.getFloat(1);

                        if (result >= 1) {
                            // Formatting to yyyy-MM-dd and parsing back drops the time of day, in
                            // the default time zone. Two completions on the same calendar day
                            // therefore give equal millis, and only the first of them raises
                            // textNew.
                            currentCalendar.setTime(format1.parse(format1.format(new Date(c2.getLong(2)))));

                            if (lapsDay != currentCalendar.getTimeInMillis()) {
                                textNew++;
                            }

                            // textAll counts every completed subtopic, while textNew counts only
                            // those on a day different from the previous completed one. A parse
                            // failure ends the loop, and the cursor is still closed.
                            textAll++;

                            lapsDay = currentCalendar.getTimeInMillis();
                        }

                        c2.moveToNext();
                    }
                } catch (Exception e) {
                }
            }

            c2.close();
        }

        return new int[]{textNew, textAll};
    }

    /**
     * Sorts the active, presented ids into four groups by cycle state, keeping only rows with a
     * date, a non-zero activityState and every kept game passed. Buckets 1 to 3 are labelled with
     * the passive-battery string and their number. Bucket 4 uses the discharged string. Groups
     * come out in order 1 to 4, and empty ones are left out.
     */
    public final ArrayList<BatteryGroup> buildBatteryGroups(int dataSpace, String availableLevels) {
        long currentTime = AppUtils.getCurrentTimeMillis();

        ArrayList<BatteryGroup> groups = new ArrayList<>();
        ArrayList<String> wordGroup1 = new ArrayList<>();
        ArrayList<String> wordGroup2 = new ArrayList<>();
        ArrayList<String> wordGroup3 = new ArrayList<>();
        ArrayList<String> wordGroup4 = new ArrayList<>();

        AbstractDatabaseHelper db = ProgressDatabaseHelper.getInstance(contextRef.get());

        try {
            Cursor c = db.rawQuery(buildWordQuery(
                    dataSpace, availableLevels, null));
            if (c != null) {
                if (c.getCount() > 0) {
                    int status = applyStatusMask(dataSpace, dataSpace == 2 ? 0x000000FF : 0x00000FFF);

                    int stateDay;

                    c.moveToFirst();
                    while (!c.isAfterLast()) {
                        // Column positions follow buildWordQuery: 1 is the correct-answer date and
                        // 3 is activityState. A zero in either skips the row.
                        if (c.getInt(1) != 0 && c.getInt(3) != 0
                                && applyStatusMask(dataSpace, c.getInt(c.getColumnIndex("gamesBestAnswerStatus"))) == status) {
                            long learned = c.getLong(1);
                            stateDay = Counter.getCycleState(c.getInt(2),
                                    (int) ((currentTime - learned) / 86400000L));
                            c.getInt(0);

                            // Cycle states other than 1 to 4 fall through the switch, and their
                            // ids go into no group.
                            switch (stateDay) {
                                case 1:
                                    wordGroup1.add(c.getString(0));
                                    break;
                                case 2:
                                    wordGroup2.add(c.getString(0));
                                    break;
                                case 3:
                                    wordGroup3.add(c.getString(0));
                                    break;
                                case 4:
                                    wordGroup4.add(c.getString(0));
                                    break;
                            }
                        }

                        c.moveToNext();
                    }
                }

                c.close();
            }
        } catch (Exception e) {
        }

        if (!wordGroup1.isEmpty()) {
            groups.add(new BatteryGroup(1,
                    contextRef.get().getResources().getString(R.string.battery_state_passive,
                            AppUtils.formatNumber(1.0, true)),
                    wordGroup1));
        }

        if (!wordGroup2.isEmpty()) {
            groups.add(new BatteryGroup(2,
                    contextRef.get().getResources().getString(R.string.battery_state_passive,
                            AppUtils.formatNumber(2.0, true)),
                    wordGroup2));
        }

        if (!wordGroup3.isEmpty()) {
            groups.add(new BatteryGroup(3,
                    contextRef.get().getResources().getString(R.string.battery_state_passive,
                            AppUtils.formatNumber(3.0, true)),
                    wordGroup3));
        }

        if (!wordGroup4.isEmpty()) {
            groups.add(new BatteryGroup(4,
                    contextRef.get().getResources().getString(R.string.battery_state_passive_discharged),
                    wordGroup4));
        }

        return groups;
    }

    public final ArrayList<String> getLearnedWordIds(int dataSpace, int checkInterval, String availableLevels) {
        ArrayList<String> itemsAll = new ArrayList<>();

        // The week start defaults to Sunday and becomes Monday only when the remote config's
        // startweek value equals "monday", ignoring case. Missing or malformed JSON keeps Sunday.
        int firstDayOfWeek = Calendar.SUNDAY;

        String config = AppPreferences.getRemoteConfigJson(contextRef.get(),
                "startweek");

        if (config != null) {
            try {
                JSONObject object = new JSONObject(config);

                if (!object.isNull("startweek")) {
                    if (object.getString("startweek").equalsIgnoreCase("monday")) {
                        firstDayOfWeek = Calendar.MONDAY;
                    }
                }
            } catch (JSONException e) {
            }
        }

        Calendar calendar = AppUtils.getCalendarNow();
        calendar.setFirstDayOfWeek(firstDayOfWeek);
        calendar.setTimeInMillis(AppUtils.getStartOfDay(-1L));

        long last = AppUtils.getStartOfDay(-1L);
        long current;

        // 0 selects everything learned before the last 180 days, 1 selects today, other values shift by that many days
        if (checkInterval == 0) {
            // For interval 0 only a lower bound is used: the query below matches learnedDay <
            // start of day minus 180 days.
            calendar.add(Calendar.DATE, -180);
            current = calendar.getTimeInMillis();
        } else if (checkInterval == 1) {
            calendar.setTimeInMillis(AppUtils.getStartOfDay(-1L));
            current = calendar.getTimeInMillis();
            last = AppUtils.getCurrentTimeMillis();
        } else {
            // The window runs from the shifted start up to the start of day. For example, -7
            // selects the seven days before it, while a positive value above 1 puts the lower
            // bound after the upper one and matches nothing.
            calendar.add(Calendar.DATE, checkInterval);
            current = calendar.getTimeInMillis();
            last = AppUtils.getStartOfDay(-1L);
        }

        try {
            AppUtils.formatDate(current, "yyyy-MM-dd-HH:mm");
            AppUtils.formatDate(last, "yyyy-MM-dd-HH:mm");

            // Selects distinct active, not-known ids learned in the chosen window. learnedDay is
            // compared as raw millis against the bounds computed above.
            String query = "Select distinct p_WP_ID from " + Counter.getProgressTable(dataSpace) + " where languageID = " + targetLanguageId + " and "
                    + ((checkInterval == 0) ? "learnedDay < " + current : "learnedDay >= " + current + " and learnedDay < " + last)
                    + " and activityState != 0 and activityCycle > 0" + " and isKnow != 1";
            Cursor c = ProgressDatabaseHelper.getInstance(contextRef.get()).rawQuery(query);
            String result = "";

            if (c != null) {
                if (c.getCount() > 0) {
                    // The ids become a parenthesized list such as "(12,40,41)", which
                    // buildPresentationQueryIn splices after "in".
                    String ids = "(";

                    c.moveToFirst();

                    while (!c.isAfterLast()) {
                        ids = ids + c.getString(0);

                        if (!c.isLast()) {
                            ids = ids + ",";
                        }

                        c.moveToNext();
                    }

                    result = ids + ")";
                }

                c.close();
            }

            // An empty result skips the second query. Otherwise the ids are narrowed to those
            // presented within availableLevels that have both translations, and non-adult ones
            // when excludeAdult is set. That query runs on the words or phrases database according
            // to dataSpace.
            if (!result.isEmpty()) {
                String batches = buildPresentationQueryIn(dataSpace, availableLevels, result);

                Cursor c2;
                c2 = (dataSpace == 2 ? WordsDatabaseHelper.getInstance(contextRef.get())
                        : PhraseDatabase.getInstance(contextRef.get())).rawQuery(batches);

                if (c2 != null) {
                    if (c2.getCount() > 0) {
                        c2.moveToFirst();

                        while (!c2.isAfterLast()) {
                            itemsAll.add(c2.getString(0));
                            c2.moveToNext();
                        }
                    }

                    c2.close();
                }
            }
        } catch (Exception e) {
        }
        return itemsAll;
    }

    /**
     * Only slots 1 and 2 are filled; slot 0 stays 0. Slot 1 sums the group counts of
     * buildGroupedItems with filter state 6, and slot 2 those with filter state 4. Each group's
     * count is the total of its subtopic rows.
     */
    public final int[] countItemsByCycle(int dataSpace) {
        int[] result = new int[3];
        String availableLevels = AppUtils.getAvailableLevels(contextRef.get(), dataSpace);
        ArrayList<CachedListing> batteryCycle6 = buildGroupedItems(dataSpace, 6, availableLevels);
        ArrayList<CachedListing> batteryExpiredLearn = buildGroupedItems(dataSpace, 4, availableLevels);

        int totalCycle4 = 0;
        int i;

        for (i = 0; i < batteryExpiredLearn.size(); i++) {
            totalCycle4 += batteryExpiredLearn.get(i).count;
        }

        int totalCycle5 = 0;

        for (i = 0; i < batteryCycle6.size(); i++) {
            totalCycle5 += batteryCycle6.get(i).count;
        }

        result[1] = totalCycle5;
        result[2] = totalCycle4;
        return result;
    }

    /**
     * Returns a query whose five columns callers read by position: id, correct-answer date, cycle,
     * activityState, best-answer status. Passing a QueryResult2 reuses its ids; null computes them
     * from buildPresentationQuery.
     */
    public final String buildWordQuery(int dataSpace, String availableLevels, QueryResult2 result) {
        QueryResult2 result1 = result == null
                ? AppUtils.getWordOrPhraseIds(dataSpace, contextRef.get(), buildPresentationQuery(dataSpace, availableLevels))
                : result;

        return BuilderUtils.appendAndBuild(new StringBuilder("Select distinct p_WP_ID, activityCorrectAnswerDate, activityCycle, activityState, gamesBestAnswerStatus from ")
                        .append(Counter.getProgressTable(dataSpace)).append(" where languageID = ").append(targetLanguageId)
                        .append(" and activityState != 0 and activityCycle > 0 and isKnow != 1 and p_WP_ID in ("),
                (String) result1.ids, ")");
    }

    /**
     * Builds a presentation query narrowed by levelId and availableLevels through
     * SharedHelpers.appendAroundInt, with the same translation and adult joins as
     * buildPresentationQuery. It then counts the resulting ids that are marked known.
     */
    public final int[] countWordsInLevel(int dataSpace, int levelId, String availableLevels) {
        ProgressDatabaseHelper db = ProgressDatabaseHelper.getInstance(contextRef.get());

        String db_phrases_base = (dataSpace == 2) ? KeyFormatter2.formatTable(baseLanguageId, "Words_", ".WordTranslations")
                : KeyFormatter2.formatTable(baseLanguageId, "Phrases_", ".PhraseTranslations");
        String db_phrases_target;
        String db_phrases_normal;
        String idColumn;

        if (dataSpace == 2) {
            db_phrases_target = KeyFormatter2.formatTable(targetLanguageId, "Words_", ".WordTranslations");
            db_phrases_normal = "Words";
            idColumn = "WordID";
        } else {
            db_phrases_target = KeyFormatter2.formatTable(targetLanguageId, "Phrases_", ".PhraseTranslations");
            db_phrases_normal = "Phrases";
            idColumn = "PhraseID";
        }

        StringBuilder builder = BuilderFactory.newBuilder("Select a.", idColumn, " from (Select ", idColumn,
                " from Presentations where PresentationID in (Select PresentationID from GroupRelations where GroupID in (Select GroupID from Groups where LevelID in (");
        SharedHelpers.appendAroundInt(levelId, availableLevels, ") and TopicID = ", "))) as a Join ", builder);
        BuilderUtils.appendAll(builder, db_phrases_base, " as b on b.", idColumn, " = a.");
        BuilderUtils.appendAll(builder, idColumn, " Join ", db_phrases_target, " as c on c.");
        String query = builder.append(idColumn).append("  = a.").append(idColumn)
                .append(excludeAdult ? BuilderUtils.appendAndBuild(BuilderFactory.newBuilder(" Join ", db_phrases_normal, " as d on d.", idColumn, " = a."), idColumn, " and Adult != 1") : "")
                .toString();

        QueryResult2 result = AppUtils.getWordOrPhraseIds(dataSpace, contextRef.get(), query);
        String db_p_WP_IDs = (String) result.ids;

        // Known items among the level's ids
        Cursor c = db.rawQuery("Select count() from (select distinct p_WP_ID from " + Counter.getProgressTable(dataSpace) + " where languageID = "
                + targetLanguageId + " and p_WP_ID in(" + db_p_WP_IDs + ")" + " and isKnow = 1" + ") as a");
        int aggregateCount = 0;

        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                aggregateCount = c.getInt(0);
            }

            c.close();
        }

        // Returns {ids with an unknown progress row, all ids minus known ones}. Ids with no
        // progress row count only in the second slot. With 50 ids, 12 known and 30 unknown, the
        // result is {30, 38}.
        return new int[]{countUnknownInList(dataSpace, db, db_p_WP_IDs), (int) result.count - aggregateCount};
    }

    /**
     * Same counts as countWordsInLevel, but for the ids of one subtopic from buildSubtopicQuery.
     */
    public final int[] countWordsInSubtopic(int dataSpace, int topicId, int subtopicId, String availableLevels) {
        ProgressDatabaseHelper db = ProgressDatabaseHelper.getInstance(contextRef.get());

        String query = buildSubtopicQuery(dataSpace, topicId, subtopicId, availableLevels);
        // The query joins the base and target translation databases: they are attached first.
        AbstractDatabaseHelper data = AppUtils.getDatabaseForApp(contextRef.get(), dataSpace);
        data.attachDatabase(contextRef.get(), KeyFormatter2.formatPrefix(baseLanguageId, dataSpace == 2 ? "Words_" : "Phrases_"));
        data.attachDatabase(contextRef.get(), KeyFormatter2.formatPrefix(targetLanguageId, dataSpace == 2 ? "Words_" : "Phrases_"));
        QueryResult2 result = AppUtils.getWordOrPhraseIds(dataSpace, contextRef.get(), query);

        String tableName = Counter.getProgressTable(dataSpace);
        String db_p_WP_IDs = (String) result.ids;

        // Known items among the subtopic's ids
        Cursor c = db.rawQuery("Select count() from (select distinct p_WP_ID from " + tableName + " where languageID = " + targetLanguageId
                + " and p_WP_ID in(" + db_p_WP_IDs + ")" + " and isKnow = 1" + ") as a");
        int aggregateCount = 0;

        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                aggregateCount = c.getInt(0);
            }
            c.close();
        }

        // As above, the second slot is result.count minus the known ids, so ids without a progress
        // row are included there.
        return new int[]{countUnknownInList(dataSpace, db, db_p_WP_IDs), (int) result.count - aggregateCount};
    }

    /**
     * Returns {distinct learning days, items in an active cycle, items with no learning data},
     * counted over the target language's progress rows. Each row is reached through groups,
     * relations and presentations, one row per p_WP_ID. Because the WHERE clause tests progress
     * columns, groups without a progress row are dropped.
     */
    public final int[] computeDailyStats(int dataSpace) {
        int[] stats = new int[3];

        AbstractDatabaseHelper db;
        String dbName;

        try {
            db = ProgressDatabaseHelper.getInstance(contextRef.get());

            // Yields FEL_Words or FEL_Phrases without the .db suffix; the same name is used for
            // the attach and the detach.
            dbName = ((dataSpace == 2) ? "FEL_Words.db" : "FEL_Phrases.db").replace(".db", "");

            String query = "SELECT learnedDay, activityState, activityCycle"
                    + "    FROM Groups AS g"
                    + "    LEFT JOIN GroupRelations AS gr ON g.GroupID = gr.GroupID"
                    + "    LEFT JOIN Presentations AS p ON p.PresentationID = gr.PresentationID"
                    + "    LEFT JOIN " + ((dataSpace == 2) ? "progressWords" : "progressPhrases") + " AS i ON i.p_WP_ID = p." + ((dataSpace == 2) ? "WordID" : "PhraseID")
                    + "    WHERE languageID = " + targetLanguageId + " and gamesBestAnswerStatus != 0" + " and isKnow != 1"
                    + " group by p_WP_ID"
                    + "    ORDER BY learnedDay ASC";

            // The query joins Groups, GroupRelations and Presentations from that database with the
            // progress table, so the attach must precede rawQuery.
            db.attachDatabase(contextRef.get(), dbName);

            Cursor c = db.rawQuery(query);

            if (c != null) {
                if (c.getCount() > 0) {
                    Calendar currentCalendar = AppUtils.getCalendarNow();
                    DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                    long lapsDay;
                    int stateDAY;

                    // An error while reading ends the scan; the cursor is still closed below
                    try {
                        c.moveToFirst();
                        lapsDay = 0;

                        while (!c.isAfterLast()) {
                            currentCalendar.setTime(format1.parse(format1.format(new Date(c.getLong(0)))));

                            // Rows are ordered by learnedDay, so equal days are adjacent. A day
                            // counts once, when it differs from the previous row's day, and rows
                            // with learnedDay 0 never count as a day.
                            if (c.getLong(0) != 0 && lapsDay != currentCalendar.getTimeInMillis()) {
                                stats[0]++;
                            }

                            stateDAY = c.getInt(c.getColumnIndex("learnedDay"));

                            // Items with learnedDay, state and cycle all non-zero go to slot 1,
                            // and items with all three zero go to slot 2. Mixed rows are counted
                            // in neither.
                            if (stateDAY != 0
                                    && c.getInt(c.getColumnIndex("activityState")) != 0
                                    && c.getInt(c.getColumnIndex("activityCycle")) != 0) {
                                stats[1]++;
                            } else {
                                if (c.getInt(c.getColumnIndex("learnedDay")) == 0
                                        && c.getInt(c.getColumnIndex("activityState")) == 0
                                        && c.getInt(c.getColumnIndex("activityCycle")) == 0) {
                                    stats[2]++;
                                }
                            }

                            lapsDay = currentCalendar.getTimeInMillis();

                            c.moveToNext();
                        }
                    } catch (Exception e) {
                    }
                }

                c.close();
            }
        } catch (Exception e) {
            // An exception outside the inner scan returns the counts so far and skips the detach
            // below.
            return stats;
        }

        try {
            // Undoes the attach made above; a failure there is ignored and the counts are still
            // returned.
            db.detachDatabase(contextRef.get(), dbName);
        } catch (Exception e) {
        }
        return stats;
    }

    @Override
    public final void onCancelled() {
        super.onCancelled();
        // cancel(true) also requests that the worker thread be interrupted.
        cancel(true);
    }

    @Override
    public final void onPostExecute(Void result) {
        // Runs on the main thread after doInBackground. It clears synchronization statuses 2 and 3
        // for the target language before starting the loaders that read them.
        AppPreferences.setSynchronizationStatus(contextRef.get(),
                targetLanguageId, 2, false);
        AppPreferences.setSynchronizationStatus(contextRef.get(),
                targetLanguageId, 3, false);

        ProgressLoaderTask progressTask = new ProgressLoaderTask(contextRef.get());
        // An AsyncTask instance can execute only once, so each sync gets a fresh
        // ProgressLoaderTask.
        progressTask.execute(new Integer[]{targetLanguageId,
                2,
                3});

        progressTask = new ProgressLoaderTask(contextRef.get());
        progressTask.execute(new Integer[]{targetLanguageId,
                3,
                3});

        // Event 16 is posted on the shared bus after both loaders have been started, but before
        // they finish.
        SharedHelpers.postEvent(16, AppEventBus.getInstance());

        if (listener != null) {
            ((ProgressStatsCallback) listener.target).onFinished();
        }
    }

    /**
     * Builds the topic tree for availableLevels, then for each subtopic keeps the ids whose
     * progress matches filterState. Subtopics with no matches are dropped, and topics left without
     * subtopics are dropped as well. Each kept CachedListing holds its id list and size, and a
     * topic's count is the sum of its subtopics'.
     */
    public final ArrayList<CachedListing> buildGroupedItems(int dataSpace, int filterState, String levelIds) {
        ArrayList<CachedListing> groups = new ArrayList<>();

        UserSettings settings = AppPreferences.getSettings(contextRef.get());
        int languageId = AppPreferences.getNativeLanguageCode(contextRef.get());

        ArrayList<GameItem> gamesList = AppUtils.getGamesForLanguage(contextRef.get(),
                languageId, dataSpace, 9, filterState, settings, 3);

        try {
            ArrayList<ItemRecord2> result = loadTopicTree(dataSpace, levelIds);
            for (ItemRecord2 dataItem : result) {

                ArrayList<CachedListing> items = new ArrayList<>();
                int totalCount = 0;

                for (SubtopicEntry subItem : dataItem.subtopics) {
                    ArrayList<String> ids = subItem.ids;
                    if (ids.isEmpty()) {
                        continue;
                    }
                    String query;
                    // Arrays.toString turns ["5", "8"] into "[5, 8]", and the replaces make it
                    // "(5, 8)" for the IN clauses below.
                    String strings = Arrays.toString((String[]) ids.toArray(new String[ids.size()])).replace("[", "(").replace("]", ")");

                    ProgressDatabaseHelper db = ProgressDatabaseHelper.getInstance(contextRef.get());

                    // State 4 takes rows never started (activityState and activityCycle both 0).
                    // State 5 takes rows with more played than last-answer status. State 8 takes
                    // active rows among ids with a prefix. Any other state, such as 6, takes all
                    // active rows.
                    if (filterState == 4) {
                        query = "Select distinct p_WP_ID, gamesBestAnswerStatus, gamesLastAnswerStatus from " + Counter.getProgressTable(dataSpace)
                                + " where languageID = " + targetLanguageId
                                + " and p_WP_ID in " + strings
                                + " and activityState == 0 and activityCycle == 0" + " and isKnow != 1";
                    } else if (filterState == 5) {
                        query = "Select distinct p_WP_ID, gamesBestAnswerStatus, gamesLastAnswerStatus from " + Counter.getProgressTable(dataSpace)
                                + " where languageID = " + targetLanguageId
                                + " and p_WP_ID in " + strings
                                + " and (gamesPlayedStatus - gamesLastAnswerStatus) > 0" + " and isKnow != 1";
                    } else if (filterState == 8) {
                        // The parenthesized id list goes in as loadWordsWithPrefix's
                        // availableLevels argument, which it splices after "WordID in". When no id
                        // has a prefix, the subtopic is skipped.
                        ArrayList<String> prefixIds = loadWordsWithPrefix(strings);
                        if (!prefixIds.isEmpty()) {
                            String gameItemStatusFilter = Arrays.toString((String[]) prefixIds.toArray(new String[prefixIds.size()]))
                                    .replace("[", "(").replace("]", ")");

                            query = "Select distinct p_WP_ID from " + Counter.getProgressTable(dataSpace)
                                    + " where languageID = " + targetLanguageId
                                    + " and p_WP_ID in " + gameItemStatusFilter
                                    + " and activityState != 0 and activityCycle > 0" + " and isKnow != 1";
                        } else {
                            query = null;
                        }
                    } else {
                        query = "Select distinct p_WP_ID from " + Counter.getProgressTable(dataSpace)
                                + " where languageID = " + targetLanguageId
                                + " and p_WP_ID in " + strings
                                + " and activityState != 0 and activityCycle > 0" + " and isKnow != 1";
                    }

                    if (query != null) {
                        Cursor c = db.rawQuery(query);

                        if (c != null) {
                            if (c.getCount() > 0) {
                                ArrayList<String> data = new ArrayList<>();

                                c.moveToFirst();

                                while (!c.isAfterLast()) {
                                    // States 6 and 8 keep every returned row. For 4 and 5 a row is
                                    // kept only if some game from gamesList is missing from its
                                    // best status (4) or last status (5).
                                    if (filterState != 6 && filterState != 8) {
                                        int status1 = c.getInt(1);
                                        int status2 = c.getInt(2);

                                        for (GameItem item : gamesList) {
                                            int bit = AppUtils.getStateFlag(dataSpace, item.gameId);

                                            // For example, a game bit of 0x4 against status 0x3
                                            // gives 0x3 & 0x4 = 0, so the id is added.
                                            boolean add1 = filterState == 4 && (status1 & bit) == 0;
                                            boolean add2 = filterState == 5 && (bit & status2) == 0;

                                            c.getInt(0);

                                            if (add1 || add2) {
                                                data.add(c.getString(0));
                                                // The break keeps an id from being added more than
                                                // once when several games are missing.
                                                break;
                                            }
                                        }
                                    } else {
                                        data.add(c.getString(0));
                                    }

                                    c.moveToNext();
                                }

                                if (!data.isEmpty()) {
                                    totalCount += data.size();

                                    items.add(new CachedListing(subItem.subtopicId,
                                            data.size(), subItem.title, data));
                                }
                            }

                            c.close();
                        }
                    }
                }

                if (!items.isEmpty()) {
                    groups.add(new CachedListing(dataItem.topicId, dataItem.imageRes, totalCount,
                            dataItem.title, items));
                }
            }
        } catch (Exception e) {
        }

        // A result with exactly one topic holding one subtopic is marked done, and both the topic
        // and the subtopic get position 1.
        if (groups.size() == 1 && groups.get(0).queuedItems.size() == 1) {
            groups.get(0).done = true;
            groups.get(0).position = 1;
            ((CachedListing) groups.get(0).queuedItems.get(0)).position = 1;
        }

        return groups;
    }

    /**
     * Counts the direct children of mediaId in the target language; the same count fills both
     * slots.
     */
    public final int[] countChildMediaRepeat(int mediaId) {
        int result = 0;

        DatabaseHelper2 db = DatabaseHelper2.getInstance(contextRef.get());

        String textWhere = "Select count() from Media where languageId = " + targetLanguageId
                + " and parentMediaId = " + mediaId;

        Cursor c = db.rawQuery(textWhere);

        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                result = c.getInt(0);
            }

            c.close();
        }

        return new int[]{result, result};
    }

    /**
     * Same query and result shape as countChildMediaRepeat.
     */
    public final int[] countChildMedia(int mediaId) {
        int result = 0;

        DatabaseHelper2 db = DatabaseHelper2.getInstance(contextRef.get());

        String textWhere = "Select count() from Media where languageId = " + targetLanguageId
                + " and parentMediaId = " + mediaId;

        Cursor c = db.rawQuery(textWhere);

        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();
                result = c.getInt(0);
            }

            c.close();
        }

        return new int[]{result, result};
    }

    /**
     * Lists every topic with its base-language title and drawable. Under each topic go the
     * subtopics that have groups within availableLevels, each with the item ids from
     * buildSubtopicQuery. Subtopics whose id list is empty are still kept, but a topic with no
     * subtopics is left out.
     */
    public final ArrayList<ItemRecord2> loadTopicTree(int dataSpace, String availableLevels) {
        ArrayList<ItemRecord2> items = new ArrayList<>();

        String query1 = "Select a.TopicID, b.LanguageTranslation from (Select TopicID from Topics group by TopicID) as a"
                + " Join TopicTranslations as b on b.TopicID = a.TopicID and LanguageID = " + baseLanguageId;

        AbstractDatabaseHelper db = AppUtils.getDatabaseForApp(contextRef.get(), dataSpace);

        Cursor c1;
        Cursor c2;

        String db_phrases_base = (dataSpace == 2) ? KeyFormatter2.formatPrefix(baseLanguageId, "Words_")
                : KeyFormatter2.formatPrefix(baseLanguageId, "Phrases_");
        String db_phrases_target = (dataSpace == 2) ? KeyFormatter2.formatPrefix(targetLanguageId, "Words_")
                : KeyFormatter2.formatPrefix(targetLanguageId, "Phrases_");

        // buildSubtopicQuery joins tables of both translation databases, so both are attached
        // before the first query on db.
        db.attachDatabase(contextRef.get(), db_phrases_base);
        db.attachDatabase(contextRef.get(), db_phrases_target);

        c1 = db.rawQuery(query1);
        if (c1 != null) {
            if (c1.getCount() > 0) {
                c1.moveToFirst();

                while (!c1.isAfterLast()) {
                    int topicId = c1.getInt(0);
                    String title = c1.getString(1);
                    // For example, topic 12 with dataSpace 2 looks up the drawable named
                    // "d_words_top_12".
                    String imageKey = (dataSpace == 2 ? "d_words_top_" : "d_ph_top_") + topicId;
                    int imageRes = AppUtils.getDrawableId(contextRef.get(), imageKey);

                    ArrayList<SubtopicEntry> subItems = new ArrayList<>();
                    String query2 = "Select sub.SubtopicID, tr.LanguageTranslation from (Select SubtopicID from Groups where TopicID = " + topicId + " and LevelID in (" + availableLevels + ") group by SubtopicID) as sub"
                            + " Join SubtopicTranslations as tr on LanguageID = " + baseLanguageId + " and sub.SubtopicID = tr.SubtopicID";

                    c2 = db.rawQuery(query2);
                    if (c2 != null) {
                        if (c2.getCount() > 0) {
                            c2.moveToFirst();
                            while (!c2.isAfterLast()) {
                                int subId = c2.getInt(0);
                                String subTitle = c2.getString(1);

                                ArrayList<String> data = new ArrayList<>();
                                Cursor c3 = db.rawQuery(buildSubtopicQuery(
                                        dataSpace, topicId, subId, availableLevels));
                                if (c3 != null) {
                                    if (c3.getCount() > 0) {
                                        c3.moveToFirst();
                                        while (!c3.isAfterLast()) {
                                            data.add(c3.getString(0));
                                            c3.moveToNext();
                                        }
                                    }

                                    c3.close();
                                }

                                subItems.add(new SubtopicEntry(subId, subTitle, data));

                                c2.moveToNext();
                            }
                        }

                        c2.close();
                    }

                    if (!subItems.isEmpty()) {
                        ItemRecord2 item = new ItemRecord2();
                        item.topicId = topicId;
                        item.title = title;
                        item.imageRes = imageRes;
                        item.subtopics = subItems;

                        items.add(item);
                    }

                    c1.moveToNext();
                }
            }

            c1.close();
        }

        return items;
    }

    /**
     * Returns the items, in input order, that are not marked known and whose chosen status does
     * not yet have checkState's game bit. data must not be empty, because the trailing comma is
     * removed with deleteCharAt(length - 1).
     */
    public final ArrayList<GameItems> filterUnlearned(int dataSpace, int checkState, ArrayList<GameItems> data, boolean useEqualCheck) {
        ArrayList<GameItems> names = new ArrayList<>();

        StringBuilder itemsText = new StringBuilder();

        for (GameItems item : data) {
            itemsText.append(item.wordId);
            itemsText.append(",");
        }

        itemsText.deleteCharAt(itemsText.length() - 1);

        ProgressDatabaseHelper db = ProgressDatabaseHelper.getInstance(contextRef.get());

        // useEqualCheck tests the last answer status, otherwise the best one. With a flag of 8 and
        // a status of 12, 12 & 8 = 8 > 0, so that id is left out of the result.
        String query = "select distinct p_WP_ID from " + Counter.getProgressTable(dataSpace) + " where languageID = " + targetLanguageId
                + " and " + (useEqualCheck ? "gamesLastAnswerStatus" : "gamesBestAnswerStatus") + " & " + AppUtils.getStateFlag(dataSpace, checkState) + " > 0"
                + " and p_WP_ID in (" + itemsText + ")";
        Cursor c = db.rawQuery(query);

        ArrayList<Integer> listItems = new ArrayList<>();

        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();

                while (!c.isAfterLast()) {
                    listItems.add(c.getInt(0));
                    c.moveToNext();
                }
            }

            c.close();
        }

        for (GameItems item : data) {
            listItems.contains(item.wordId);
            if (!item.known && !listItems.contains(item.wordId)) {
                names.add(item);
            }
        }
        return names;
    }

    /**
     * Selects the ids of presentations within availableLevels that have translation rows in both
     * the base and target databases, joined as attached database.table names. When excludeAdult is
     * set it also joins the Words or Phrases table and keeps only Adult != 1. availableLevels is
     * spliced raw into the IN list, so it must be a comma-separated list.
     */
    public final String buildPresentationQuery(int dataSpace, String availableLevels) {
        String db_phrases_base = (dataSpace == 2) ? KeyFormatter2.formatTable(baseLanguageId, "Words_", ".WordTranslations")
                : KeyFormatter2.formatTable(baseLanguageId, "Phrases_", ".PhraseTranslations");
        String db_phrases_target;
        String db_phrases_normal;
        String idColumn;

        if (dataSpace == 2) {
            db_phrases_target = KeyFormatter2.formatTable(targetLanguageId, "Words_", ".WordTranslations");
            db_phrases_normal = "Words";
            idColumn = "WordID";
        } else {
            db_phrases_target = KeyFormatter2.formatTable(targetLanguageId, "Phrases_", ".PhraseTranslations");
            db_phrases_normal = "Phrases";
            idColumn = "PhraseID";
        }

        StringBuilder query = BuilderFactory.newBuilder("Select a.", idColumn, " from (Select ", idColumn,
                " from Presentations where PresentationID in (Select PresentationID from GroupRelations where GroupID in (Select GroupID from Groups where LevelID in (");
        BuilderUtils.appendAll(query, availableLevels, ")))) as a Join ", db_phrases_base, " as b on b.");
        BuilderUtils.appendAll(query, idColumn, " = a.", idColumn, " Join ");
        BuilderUtils.appendAll(query, db_phrases_target, " as c on c.", idColumn, " = a.");
        return query.append(idColumn)
                .append(excludeAdult ? BuilderUtils.appendAndBuild(BuilderFactory.newBuilder(" Join ", db_phrases_normal, " as d on d.", idColumn, " = a."), idColumn, " and Adult != 1") : "")
                .toString();
    }

    /**
     * Same joins as buildPresentationQuery, but the presentations are first limited to
     * db_p_WP_IDs. That value must already be parenthesized, such as "(3,4)", because it follows
     * "in" directly.
     */
    public final String buildPresentationQueryIn(int dataSpace, String availableLevels, String db_p_WP_IDs) {
        String db_phrases_base = (dataSpace == 2) ? KeyFormatter2.formatTable(baseLanguageId, "Words_", ".WordTranslations")
                : KeyFormatter2.formatTable(baseLanguageId, "Phrases_", ".PhraseTranslations");
        String db_phrases_target;
        String db_phrases_normal;
        String idColumn;

        if (dataSpace == 2) {
            db_phrases_target = KeyFormatter2.formatTable(targetLanguageId, "Words_", ".WordTranslations");
            db_phrases_normal = "Words";
            idColumn = "WordID";
        } else {
            db_phrases_target = KeyFormatter2.formatTable(targetLanguageId, "Phrases_", ".PhraseTranslations");
            db_phrases_normal = "Phrases";
            idColumn = "PhraseID";
        }

        StringBuilder query = BuilderFactory.newBuilder("Select a.", idColumn, " from (Select ", idColumn, " from Presentations where ");
        BuilderUtils.appendAll(query, idColumn, " in ", db_p_WP_IDs,
                " and PresentationID in (Select PresentationID from GroupRelations where GroupID in (Select GroupID from Groups where LevelID in (");
        BuilderUtils.appendAll(query, availableLevels, ")))) as a Join ", db_phrases_base, " as b on b.");
        BuilderUtils.appendAll(query, idColumn, " = a.", idColumn, " Join ");
        BuilderUtils.appendAll(query, db_phrases_target, " as c on c.", idColumn, " = a.");
        return query.append(idColumn)
                .append(excludeAdult ? BuilderUtils.appendAndBuild(BuilderFactory.newBuilder(" Join ", db_phrases_normal, " as d on d.", idColumn, " = a."), idColumn, " and Adult != 1") : "")
                .toString();
    }

    /**
     * Same joins and filters as buildPresentationQuery, narrowed to one topic and subtopic.
     */
    // The games circle's progress (LayoutCallbackListener) reads these: whether known items count on
    // their own, the repetition cycles that count as under review (1 to 7, the cycles with a due delay
    // in Counter.CYCLE_DAYS), and the game status bits a reviewed item must have (0: none required).
    public static final int QUERY_TYPE = 0;
    public boolean countKnown = true;
    public int rangeStart = 1;
    public int rangeEnd = 7;
    public int statusFilter = 0;

    // The query of one subtopic's item ids within the given levels.
    public final String getItemIds(int dataSpace, int topicId, int subtopicId, String availableLevels) {
        return buildSubtopicQuery(dataSpace, topicId, subtopicId, availableLevels);
    }

    // How many of the items (a comma-separated id list) the user marked known.
    public final int countKnownItems(int dataSpace, ProgressDatabaseHelper db, String ids) {
        int count = 0;
        // The database is opened before using the raw SQLiteDatabase. languageID is bound as an
        // argument, while the id list is spliced into the SQL. An empty cursor makes moveToFirst
        // false and leaves the count at 0.
        db.ensureOpen();
        android.database.Cursor cursor = db.database.rawQuery("Select count(distinct p_WP_ID) from " + Counter.getProgressTable(dataSpace)
                + " where languageID = ? and isKnow = 1 and p_WP_ID in (" + ids + ")", new String[]{String.valueOf(targetLanguageId)});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }

    public final String buildSubtopicQuery(int dataSpace, int topicId, int subtopicId, String availableLevels) {
        String db_phrases_base = (dataSpace == 2) ? KeyFormatter2.formatTable(baseLanguageId, "Words_", ".WordTranslations")
                : KeyFormatter2.formatTable(baseLanguageId, "Phrases_", ".PhraseTranslations");
        String db_phrases_target;
        String db_phrases_normal;
        String idColumn;

        if (dataSpace == 2) {
            db_phrases_target = KeyFormatter2.formatTable(targetLanguageId, "Words_", ".WordTranslations");
            db_phrases_normal = "Words";
            idColumn = "WordID";
        } else {
            db_phrases_target = KeyFormatter2.formatTable(targetLanguageId, "Phrases_", ".PhraseTranslations");
            db_phrases_normal = "Phrases";
            idColumn = "PhraseID";
        }

        StringBuilder query = BuilderFactory.newBuilder("Select a.", idColumn, " from (Select ", idColumn,
                " from Presentations where PresentationID in (Select PresentationID from GroupRelations where GroupID in (Select GroupID from Groups where LevelID in (");
        // The helpers close the LevelID list and append the topic and subtopic ids, so only groups
        // of that single subtopic within the levels remain.
        SharedHelpers.appendAroundInt(topicId, availableLevels, ") and TopicID = ", " and SubtopicID = ", query);
        TextHelpers.appendIntFirst(subtopicId, "))) as a Join ", db_phrases_base, " as b on b.", query);
        BuilderUtils.appendAll(query, idColumn, " = a.", idColumn, " Join ");
        BuilderUtils.appendAll(query, db_phrases_target, " as c on c.", idColumn, "  = a.");
        return query.append(idColumn)
                .append(excludeAdult ? BuilderUtils.appendAndBuild(BuilderFactory.newBuilder(" Join ", db_phrases_normal, " as d on d.", idColumn, " = a."), idColumn, " and Adult != 1") : "")
                .toString();
    }

    /**
     * Always queries the words database, whatever the dataSpace. The argument is a parenthesized
     * id list, and the method keeps the WordIDs whose translation row for the current course
     * language has a non-empty Prefix.
     */
    public final ArrayList<String> loadWordsWithPrefix(String availableLevels) {
        ArrayList<String> ids = new ArrayList<>();

        AbstractDatabaseHelper db = WordsDatabaseHelper.getInstance(contextRef.get());

        Cursor c;

        String db_phrases_target = "Words_" + AppUtils.getCurrentCourseCode(contextRef.get());

        // The table below is read through the attached database's name, so the attach must come
        // first.
        db.attachDatabase(contextRef.get(), db_phrases_target);

        String db_phrases_base = new StringBuilder()
                .append("Select distinct WordID from ")
                .append(db_phrases_target)
                .append(".WordTranslations where LanguageID = ")
                .append(AppUtils.getCurrentCourseCode(contextRef.get()))
                .append(" and WordID in ")
                .append(availableLevels)
                .append(" and length(Prefix) > 0").toString();
        c = db.rawQuery(db_phrases_base);

        if (c != null) {
            if (c.getCount() > 0) {
                c.moveToFirst();

                while (!c.isAfterLast()) {
                    ids.add(c.getString(0));
                    c.moveToNext();
                }
            }

            c.close();
        }

        return ids;
    }
}
