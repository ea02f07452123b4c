/*
 * Loads review items and counts for one course, language and mode, caches each count in the
 * "languages_review_params" preferences, and reports the results. doInBackground takes three
 * Integers: course id, language id and mode. Mode 9 recomputes every count that applies to the
 * language and posts each one to a ReviewTabFragment through holder.secondary. Other modes build a
 * ReviewResult, which onPostExecute hands to the listener in holder.primary. The context is held
 * weakly. If it has been collected, nothing is computed and no callback fires.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;

import com.norvotix.languages.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

public final class ReviewCountTask extends AsyncTask {

    /**
     * When true, loadAlphabetReviewItems keeps rows beyond cursor position 3.
     */
    public final boolean includeAll;
    /**
     * Weak, so a running task does not keep an activity alive. Each use calls get() again.
     */
    public final WeakReference contextRef;

    /**
     * primary holds the ReviewCountListener set by setListener. secondary holds the
     * ReviewCountHandler used by mode 9. Both are read without null checks beyond the holder
     * checks below.
     */
    public ActionHolder2 holder;

    public ReviewCountTask(Context context, boolean includeAll) {
        this.contextRef = new WeakReference(context);
        this.includeAll = includeAll;
    }

    /**
     * Returns -1 when context is null or no count has been saved for this key yet, so callers can
     * tell "never computed" from a real zero.
     */
    public static int getReviewCount(Context context, int courseId, int languageId, int mode) {
        int count = -1;
        SharedPreferences prefs = null;
        if (context != null)
            prefs = context.getSharedPreferences("languages_review_params", Context.MODE_PRIVATE);
        if (prefs != null) {
            // key: review_count_<courseId>_<languageId>_<mode>
            count = prefs.getInt(QueryBuilder.keyBuilder(courseId, languageId, "review_count_", "_", "_").append(mode).toString(), -1);
        }
        return count;
    }

    /**
     * Restricts the battery groups to the levels AppUtils reports as available for the language.
     */
    public static ArrayList loadWordsForLevel(int courseId, Context context, int languageId) {
        String levels = AppUtils.getAvailableLevels(context, languageId);
        return new ProgressStatsTask(context, courseId).buildBatteryGroups(languageId, levels);
    }

    /**
     * mode is passed through unchanged to buildGroupedItems, with the same level filter as
     * loadWordsForLevel.
     */
    public static ArrayList loadItemsForType(Context context, int courseId, int languageId, int mode) {
        String levels = AppUtils.getAvailableLevels(context, languageId);
        return new ProgressStatsTask(context, courseId).buildGroupedItems(languageId, mode, levels);
    }

    /**
     * Builds up to nine time-window groups of learned word ids. They are always added in the same
     * order with ids 1 to 9, and ids of empty windows are skipped.
     */
    public static ArrayList buildReviewGroups(int courseId, Context context, int languageId) {
        ArrayList<SelectionEntry> groups = new ArrayList<>();
        String levels = AppUtils.getAvailableLevels(context, languageId);

        String labelToday = context.getResources().getString(R.string.words_time_today);
        String labelYesterday = context.getResources().getString(R.string.words_time_yesterday);
        String label3Days = context.getResources().getString(R.string.words_time_3_days);
        String labelWeek = context.getResources().getString(R.string.words_time_week);
        String label2Weeks = context.getResources().getString(R.string.words_time_2_weeks);
        String labelMonth = context.getResources().getString(R.string.words_time_month);
        String label3Months = context.getResources().getString(R.string.words_time_month_3);
        String label6Months = context.getResources().getString(R.string.words_time_month_6);
        String labelLifetime = context.getResources().getString(R.string.words_time_life_time);

        ProgressStatsTask helper = new ProgressStatsTask(context, courseId);
        // The second argument picks the window: 1 for today, a negative day count for the past
        // windows (-1, -3, -7, -14, -30, -90, -180), and 0 for lifetime.
        ArrayList<String> today = helper.getLearnedWordIds(languageId, 1, levels);
        ArrayList<String> yesterday = helper.getLearnedWordIds(languageId, -1, levels);
        ArrayList<String> threeDays = helper.getLearnedWordIds(languageId, -3, levels);
        ArrayList<String> week = helper.getLearnedWordIds(languageId, -7, levels);
        ArrayList<String> twoWeeks = helper.getLearnedWordIds(languageId, -14, levels);
        ArrayList<String> month = helper.getLearnedWordIds(languageId, -30, levels);
        ArrayList<String> threeMonths = helper.getLearnedWordIds(languageId, -90, levels);
        ArrayList<String> sixMonths = helper.getLearnedWordIds(languageId, -180, levels);
        ArrayList<String> lifetime = helper.getLearnedWordIds(languageId, 0, levels);

        // Each list is shuffled in place before it is wrapped. For example, if only yesterday and
        // lifetime have words, the result holds two entries with ids 2 and 9.
        if (!today.isEmpty()) {
            Collections.shuffle(today);
            groups.add(new SelectionEntry(1, R.drawable.calendar_small, labelToday, today));
        }
        if (!yesterday.isEmpty()) {
            Collections.shuffle(yesterday);
            groups.add(new SelectionEntry(2, R.drawable.calendar_yesterday_small, labelYesterday, yesterday));
        }
        if (!threeDays.isEmpty()) {
            Collections.shuffle(threeDays);
            groups.add(new SelectionEntry(3, R.drawable.calendar_3_days_small, label3Days, threeDays));
        }
        if (!week.isEmpty()) {
            Collections.shuffle(week);
            groups.add(new SelectionEntry(4, R.drawable.last_week_small, labelWeek, week));
        }
        if (!twoWeeks.isEmpty()) {
            Collections.shuffle(twoWeeks);
            groups.add(new SelectionEntry(5, R.drawable.last_2_weeks_small, label2Weeks, twoWeeks));
        }
        if (!month.isEmpty()) {
            Collections.shuffle(month);
            groups.add(new SelectionEntry(6, R.drawable.last_month_small, labelMonth, month));
        }
        if (!threeMonths.isEmpty()) {
            Collections.shuffle(threeMonths);
            groups.add(new SelectionEntry(7, R.drawable.last_3_month_small, label3Months, threeMonths));
        }
        if (!sixMonths.isEmpty()) {
            Collections.shuffle(sixMonths);
            groups.add(new SelectionEntry(8, R.drawable.last_6_month_small, label6Months, sixMonths));
        }
        if (!lifetime.isEmpty()) {
            Collections.shuffle(lifetime);
            groups.add(new SelectionEntry(9, R.drawable.lifetime_small, labelLifetime, lifetime));
        }

        if (languageId == 3) {
            for (int i = 0; i < groups.size(); i += 1) {
                String label = ((SelectionEntry) groups.get(i)).label;
            }
        }

        return groups;
    }

    /**
     * Lists subtopics of the current course that have at least one progress row. It uses
     * AppUtils.getCurrentCourseCode rather than a passed-in id.
     */
    public static ArrayList loadTopicsWithProgress(Context context) {
        ArrayList<TopicItem> topicItems = new ArrayList<>();
        AbstractDatabaseHelper db = DatabaseHelper2.getMediaDatabase(context);
        AbstractDatabaseHelper progressDb = ProgressDatabaseHelper.getInstance(context);
        // Selects Media rows two levels below the course entries with TypeId 5 and InfoN1 1.
        // Column 0 is the topic (ParentMediaID), and column 1 is the subtopic (MediaID).
        Cursor cursor = db.rawQuery("Select ParentMediaID, MediaID, InfoS1, InfoS2 from Media where ParentMediaId in (Select MediaID from Media where ParentMediaID in (Select MediaID from Media where LanguageID = "
                + AppUtils.getCurrentCourseCode(context) + " and TypeId = 5 and InfoN1 = 1))");
        // A null or empty cursor yields an empty list.
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    // Runs one count query per topic row. Each cursor is closed inside the loop so
                    // cursors do not pile up across rows.
                    Cursor progressCursor = progressDb.rawQuery("Select count() from progressAbc where languageID = " + AppUtils.getCurrentCourseCode(context)
                            + " and TopicID = " + cursor.getInt(0) + " And SubtopicID = " + cursor.getInt(1));
                    if (progressCursor != null) {
                        if (progressCursor.getCount() > 0) {
                            progressCursor.moveToFirst();
                            cursor.getInt(0);
                            cursor.getInt(1);
                            cursor.getString(2);
                            progressCursor.getInt(0);
                            // A subtopic is kept once it has one or more progress rows. Its entry
                            // starts unselected.
                            if (progressCursor.getInt(0) >= 1) {
                                int topicId = cursor.getInt(0);
                                int subtopicId = cursor.getInt(1);
                                String title = cursor.getString(2);
                                String subtitle = cursor.getString(3);
                                TopicItem topicItem = new TopicItem();
                                topicItem.topicId = topicId;
                                topicItem.subtopicId = subtopicId;
                                topicItem.title = title;
                                topicItem.subtitle = subtitle;
                                topicItem.selected = false;
                                topicItems.add(topicItem);
                            }
                        }
                        progressCursor.close();
                    }
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        return topicItems;
    }

    /**
     * Writes under the same key format as getReviewCount. apply() saves asynchronously, and a null
     * context makes the call do nothing.
     */
    public static void saveReviewCount(Context context, int courseId, int languageId, int mode, int count) {
        SharedPreferences prefs = null;
        if (context != null)
            prefs = context.getSharedPreferences("languages_review_params", Context.MODE_PRIVATE);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                editor.putInt(QueryBuilder.keyBuilder(courseId, languageId, "review_count_", "_", "_").append(mode).toString(), count);
                editor.apply();
            }
        }
    }

    /**
     * Not static because it reads includeAll. Returns only alphabets whose every subtopic has
     * progress.
     */
    public final ArrayList loadAlphabetReviewItems(Context context) {
        ArrayList<AlphabetItem> alphabetItems = new ArrayList<>();
        AbstractDatabaseHelper db = DatabaseHelper2.getMediaDatabase(context);
        AbstractDatabaseHelper progressDb = ProgressDatabaseHelper.getInstance(context);
        // Per TypeId 7 entry under the course's alphabet section (TypeID 5, infoN1 2), column t
        // (index 3) counts its child media. InfoS1 and InfoS2 come from the Media row that InfoN2
        // points to.
        Cursor cursor = db.rawQuery("Select a.MediaID, l.InfoS1, l.InfoS2, (Select count() from Media where ParentMediaID = a.MediaID) as t from (Select MediaID, InfoN2 from Media where TypeId = 7 and ParentMediaID in (Select MediaID from Media where TypeID = 5 and infoN1 = 2 and LanguageID = "
                + AppUtils.getCurrentCourseCode(context) + ")) as a Join Media as l on l.MediaID = a.InfoN2");
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    // The inner query groups progress by SubtopicID and the outer one counts the
                    // groups. The result is the number of distinct subtopics with progress for
                    // this topic.
                    Cursor progressCursor = progressDb.rawQuery("Select count() from (Select count() from progressAbc where languageID = "
                            + AppUtils.getCurrentCourseCode(context) + " and TopicID = " + cursor.getInt(0) + " group By SubtopicID)");
                    if (progressCursor != null) {
                        if (progressCursor.getCount() > 0) {
                            progressCursor.moveToFirst();
                            // only the first rows unless all are requested, and only fully learned alphabets
                            if ((cursor.getPosition() <= 3 || this.includeAll) && progressCursor.getInt(0) == cursor.getInt(3)) {
                                int topicId = cursor.getInt(0);
                                int itemCount = cursor.getInt(3);
                                // The title is InfoS1 and InfoS2 joined with no separator.
                                String title = cursor.getString(1) + cursor.getString(2);
                                String description = context.getResources()
                                        .getString(R.string.review_alphabet_rules_item, AppUtils.formatNumber(cursor.getInt(3), true));
                                AlphabetItem alphabetItem = new AlphabetItem();
                                alphabetItem.topicId = topicId;
                                alphabetItem.itemCount = itemCount;
                                alphabetItem.title = title;
                                alphabetItem.description = description;
                                alphabetItem.selected = false;
                                alphabetItems.add(alphabetItem);
                            }
                        }
                        progressCursor.close();
                    }
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        return alphabetItems;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        Integer[] arguments = (Integer[]) params;
        Reference ref = this.contextRef;
        if (ref != null && ref.get() != null) {
            // i is used both as a running sum in the language 1 paths and as a loop index in the
            // later loops. Those loops sit only on paths where i is still 0.
            int i = 0;
            int courseId = arguments[0];
            int languageId = arguments[1];
            int mode = arguments[2];
            // Language 1 refreshes modes 1 and 2. Every other language refreshes modes 3 to 7, and
            // language 2 also refreshes mode 8.
            if (mode == 9) {
                // refresh every counter and post each one to the UI
                ActionHolder2 holder = this.holder;
                if (languageId == 1) {
                    if (holder != null && holder.secondary != null) {
                        ArrayList topics = loadTopicsWithProgress((Context) ref.get());
                        saveReviewCount((Context) ref.get(), courseId, languageId, 1, topics.size());
                        ReviewCountHandler handler = (ReviewCountHandler) this.holder.secondary;
                        int size = topics.size();
                        ReviewTabFragment fragment = (ReviewTabFragment) handler.fragment;
                        // A fragment that has been detached has no context, so the update is
                        // dropped. The context is assumed to be an Activity so the post can run on
                        // its UI thread.
                        if (fragment.getContext() != null) {
                            ((Activity) fragment.getContext()).runOnUiThread(new ReviewCountRunnable(handler, 1, size));
                        }
                    }
                    holder = this.holder;
                    if (holder != null && holder.secondary != null) {
                        ArrayList alphabetItems = loadAlphabetReviewItems((Context) ref.get());
                        // The mode 2 count is the sum of itemCount over the kept alphabets, not
                        // the number of alphabets.
                        for (int index = 0; index < alphabetItems.size(); index++) {
                            i += ((AlphabetItem) alphabetItems.get(index)).itemCount;
                        }
                        saveReviewCount((Context) ref.get(), courseId, languageId, 2, i);
                        ReviewCountHandler handler = (ReviewCountHandler) this.holder.secondary;
                        ReviewTabFragment fragment = (ReviewTabFragment) handler.fragment;
                        if (fragment.getContext() != null) {
                            ((Activity) fragment.getContext()).runOnUiThread(new ReviewCountRunnable(handler, 2, i));
                        }
                    }
                } else {
                    if (holder != null && holder.secondary != null) {
                        // The mode 3 count is the total number of word ids across all time-window
                        // groups.
                        ArrayList groups = buildReviewGroups(courseId, (Context) ref.get(), languageId);
                        int count = 0;
                        for (int index = 0; index < groups.size(); index++) {
                            count += ((SelectionEntry) groups.get(index)).items.size();
                        }
                        saveReviewCount((Context) ref.get(), courseId, languageId, 3, count);
                        ReviewCountHandler handler = (ReviewCountHandler) this.holder.secondary;
                        ReviewTabFragment fragment = (ReviewTabFragment) handler.fragment;
                        if (fragment.getContext() != null) {
                            ((Activity) fragment.getContext()).runOnUiThread(new ReviewCountRunnable(handler, 3, count));
                        }
                    }
                    holder = this.holder;
                    if (holder != null && holder.secondary != null) {
                        ArrayList listings = loadItemsForType((Context) ref.get(), courseId, languageId, 4);
                        int count = 0;
                        for (int index = 0; index < listings.size(); index++) {
                            // For listing-based modes, the count adds each CachedListing's total
                            // rather than counting listings.
                            count += ((CachedListing) listings.get(index)).total;
                        }
                        saveReviewCount((Context) ref.get(), courseId, languageId, 4, count);
                        ReviewCountHandler handler = (ReviewCountHandler) this.holder.secondary;
                        ReviewTabFragment fragment = (ReviewTabFragment) handler.fragment;
                        if (fragment.getContext() != null) {
                            ((Activity) fragment.getContext()).runOnUiThread(new ReviewCountRunnable(handler, 4, count));
                        }
                    }
                    holder = this.holder;
                    if (holder != null && holder.secondary != null) {
                        ArrayList listings = loadItemsForType((Context) ref.get(), courseId, languageId, 5);
                        int count = 0;
                        for (int index = 0; index < listings.size(); index++) {
                            count += ((CachedListing) listings.get(index)).total;
                        }
                        saveReviewCount((Context) ref.get(), courseId, languageId, 5, count);
                        ReviewCountHandler handler = (ReviewCountHandler) this.holder.secondary;
                        ReviewTabFragment fragment = (ReviewTabFragment) handler.fragment;
                        if (fragment.getContext() != null) {
                            ((Activity) fragment.getContext()).runOnUiThread(new ReviewCountRunnable(handler, 5, count));
                        }
                    }
                    holder = this.holder;
                    if (holder != null && holder.secondary != null) {
                        ArrayList listings = loadItemsForType((Context) ref.get(), courseId, languageId, 6);
                        int count = 0;
                        for (int index = 0; index < listings.size(); index++) {
                            count += ((CachedListing) listings.get(index)).total;
                        }
                        saveReviewCount((Context) ref.get(), courseId, languageId, 6, count);
                        ReviewCountHandler handler = (ReviewCountHandler) this.holder.secondary;
                        ReviewTabFragment fragment = (ReviewTabFragment) handler.fragment;
                        if (fragment.getContext() != null) {
                            ((Activity) fragment.getContext()).runOnUiThread(new ReviewCountRunnable(handler, 6, count));
                        }
                    }
                    holder = this.holder;
                    if (holder != null && holder.secondary != null) {
                        ArrayList batteryGroups = loadWordsForLevel(courseId, (Context) ref.get(), languageId);
                        int count = 0;
                        for (int index = 0; index < batteryGroups.size(); index++) {
                            count += ((BatteryGroup) batteryGroups.get(index)).items.size();
                        }
                        saveReviewCount((Context) ref.get(), courseId, languageId, 7, count);
                        ReviewCountHandler handler = (ReviewCountHandler) this.holder.secondary;
                        ReviewTabFragment fragment = (ReviewTabFragment) handler.fragment;
                        if (fragment.getContext() != null) {
                            ((Activity) fragment.getContext()).runOnUiThread(new ReviewCountRunnable(handler, 7, count));
                        }
                    }
                    // Mode 8 is computed only for language 2.
                    if (languageId == 2) {
                        holder = this.holder;
                        if (holder != null && holder.secondary != null) {
                            ArrayList listings = loadItemsForType((Context) ref.get(), courseId, languageId, 8);
                            int count = 0;
                            for (; i < listings.size(); i++) {
                                count += ((CachedListing) listings.get(i)).total;
                            }
                            saveReviewCount((Context) ref.get(), courseId, languageId, 8, count);
                            ReviewCountHandler handler = (ReviewCountHandler) this.holder.secondary;
                            ReviewTabFragment fragment = (ReviewTabFragment) handler.fragment;
                            if (fragment.getContext() != null) {
                                ((Activity) fragment.getContext()).runOnUiThread(new ReviewCountRunnable(handler, 8, count));
                            }
                        }
                    }
                }
            } else {
                // For language 1, mode 1 returns topics. Any other mode returns alphabet items,
                // and their summed itemCount is saved under that mode.
                if (languageId == 1) {
                    if (mode == 1) {
                        ArrayList topics = loadTopicsWithProgress((Context) ref.get());
                        ReviewResult result = new ReviewResult(topics, null);
                        saveReviewCount((Context) ref.get(), courseId, languageId, mode, topics.size());
                        return result;
                    }
                    ArrayList alphabetItems = loadAlphabetReviewItems((Context) ref.get());
                    ReviewResult result = new ReviewResult(null, alphabetItems);
                    for (int index = 0; index < alphabetItems.size(); index++) {
                        i += ((AlphabetItem) alphabetItems.get(index)).itemCount;
                    }
                    saveReviewCount((Context) ref.get(), courseId, languageId, mode, i);
                    return result;
                }
                // Languages other than 1 are routed by mode. Each result fills only the
                // ReviewResult field that matches its mode.
                switch (mode) {
                    case 3: {
                        ArrayList groups = buildReviewGroups(courseId, (Context) ref.get(), languageId);
                        ReviewResult result = new ReviewResult(groups, null, null);
                        int total = 0;
                        for (; i < result.selections.size(); i++) {
                            total += ((SelectionEntry) result.selections.get(i)).items.size();
                        }
                        saveReviewCount((Context) ref.get(), courseId, languageId, mode, total);
                        return result;
                    }
                    case 4:
                    case 5:
                    case 6:
                    // These modes share loadItemsForType, with mode passed through as the item
                    // type.
                    case 8: {
                        ArrayList listings = loadItemsForType((Context) ref.get(), courseId, languageId, mode);
                        ReviewResult result = new ReviewResult(null, listings, null);
                        int total = 0;
                        for (; i < result.cachedListings.size(); i++) {
                            total += ((CachedListing) result.cachedListings.get(i)).total;
                        }
                        saveReviewCount((Context) ref.get(), courseId, languageId, mode, total);
                        return result;
                    }
                    case 7: {
                        ArrayList batteryGroups = loadWordsForLevel(courseId, (Context) ref.get(), languageId);
                        ReviewResult result = new ReviewResult(null, null, batteryGroups);
                        int total = 0;
                        for (; i < result.batteryGroups.size(); i++) {
                            total += ((BatteryGroup) result.batteryGroups.get(i)).items.size();
                        }
                        saveReviewCount((Context) ref.get(), courseId, languageId, mode, total);
                        return result;
                    }
                    case 10: {
                        // Mode 10 ignores the languageId argument and always loads languages 2 and
                        // 3. Neither count is saved.
                        ArrayList[] batteryGroups = {loadWordsForLevel(courseId, (Context) ref.get(), 2), loadWordsForLevel(courseId, (Context) ref.get(), 3)};
                        ReviewResult result = new ReviewResult();
                        result.batteryGroups = batteryGroups[0];
                        result.extraBatteryGroups = batteryGroups[1];
                        return result;
                    }
                    default:
                        // Unknown modes fall through to the null return, so no listener is called.
                        break;
                }
            }
        }
        return null;
    }

    /**
     * Creates the holder lazily and replaces only primary, so a handler already in secondary is
     * kept. Call it before the task finishes, or the result is not delivered.
     */
    public final void setListener(ReviewCountListener listener) {
        if (this.holder == null)
            this.holder = new ActionHolder2((byte) 11, false);
        this.holder.primary = listener;
    }

    @Override
    public final void onPostExecute(Object result) {
        ReviewResult reviewResult = (ReviewResult) result;
        if (reviewResult != null) {
            ActionHolder2 holder = this.holder;
            if (holder != null) {
                ReviewCountListener listener = (ReviewCountListener) holder.primary;
                if (listener != null) {
                    listener.onResult(reviewResult);
                }
            }
        }
    }
}
