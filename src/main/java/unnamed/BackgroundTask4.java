/*
 * Runs a save, restore or migration job off the main thread and finishes on the main thread in
 * onPostExecute. Both methods switch on the same taskType, so the payload is cast the same way in
 * each. For saved games, doInBackground sums the results' progress into one progressAbc row per
 * course, topic and subtopic, posts a DashboardEvent, then writes each answer into
 * alphabetWordsState; onPostExecute starts a ProgressLoaderTask. For purchases, the caches are
 * loaded only while a preference flag is unset, and onPostExecute sets that flag and starts a
 * PurchaseRestoreTask. Any other taskType runs Migrations.migrate and turns its result code into
 * an activity result.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;


import org.greenrobot.eventbus.EventBus;

/**
 * Runs one of three jobs picked by taskType: 0 saves game progress and answers from a
 * GameResultsTask, 1 restores purchases once, and any other value runs migrations on a Context. The
 * payload's type must match taskType or the casts fail.
 */
public final class BackgroundTask4 extends AsyncTask{

    /**
     * Set once at construction and read by both switches, so 0, 1 and any other value must stay
     * paired with a GameResultsTask, an InAppBillingHelper and a Context payload respectively.
     */
    public final byte taskType;
    public final Object payload;

    public BackgroundTask4(Object payload, byte taskType) {
        super();
        this.taskType = taskType;
        this.payload = payload;
    }

    /**
     * taskType 2 is not a listed case, so both switches take their default branch with the Context
     * as payload.
     */
    public BackgroundTask4(Context context, TypedDispatcher dispatcher) {
        super();
        taskType = (byte) 2;
        this.payload = context;
    }

    @Override
    public final Object doInBackground(Object[] inputs) {
        switch(taskType) {
            case 0:
                ProgressDatabaseHelper dbHelper;
                GameResultsTask resultsTask = (GameResultsTask) payload;
                Void[] params = (Void[]) inputs;

                // A missing or empty context reference ends the job before any database work, and
                // onPostExecute then also skips the reload.
                if (resultsTask.contextRef == null || resultsTask.contextRef.get() == null) {
                    return null;
                }
                else {
                    dbHelper = ProgressDatabaseHelper.getInstance((Context) resultsTask.contextRef.get());
                    // Game, topic, subtopic and type come from the first result only, so the whole
                    // list is saved as one subtopic; an empty results list would throw here.
                    int gameId = ((GameResult) resultsTask.results.get(0)).id;
                    int topicId = ((GameResult) resultsTask.results.get(0)).topicId;
                    int subtopicId = ((GameResult) resultsTask.results.get(0)).subtopicId;
                    int gameType = ((GameResult) resultsTask.results.get(0)).gameType;
                    long dataTime = AppUtils.getCurrentTimeMillis();
                    float totalProgress = 0.0F;
                    int value = 0;

                    // Example: results with progress 0.25 and 0.75 give totalProgress 1.0.
                    for(int i = 0; i < resultsTask.results.size(); ++i) {
                        totalProgress += ((GameResult) resultsTask.results.get(i)).progress;
                    }

                    int gc = ((GameResult) resultsTask.results.get(0)).status;
                    // Stays 1, meaning insert a new row, unless the query below finds stored
                    // progress; then it becomes 2, meaning update.
                    int newStatus = 1;

                    // SUM yields NULL when no row matches, which is how the null check below tells
                    // a new subtopic from one already stored.
                    Cursor cursorOptions = dbHelper.rawQuery("SELECT SUM(Progress), changed FROM progressAbc WHERE languageID = " + AppUtils.getCurrentCourseCode((Context) resultsTask.contextRef.get()) + " and TopicID = " + topicId + " AND SubtopicID = " + subtopicId);
                    if (cursorOptions != null) {
                        if (cursorOptions.getCount() > 0) {
                            cursorOptions.moveToFirst();
                            if (cursorOptions.getString(0) != null && !cursorOptions.getString(0).isEmpty()) {
                                // Starts from the stored changed flags and ORs in bit 1 when the
                                // new total beats the stored sum, and bit 2 when it also reaches
                                // exactly 1.0. Example: stored 0.5, changed 0, total 1.0 gives
                                // value 3; stored 1.0, changed 0, total 0.8 gives 0, and no write
                                // follows.
                                value = cursorOptions.getInt(1);
                                if (cursorOptions.getFloat(0) < totalProgress) {
                                    value |= (byte) 1;
                                }

                                if (totalProgress == 1.0F && cursorOptions.getFloat(0) < totalProgress) {
                                    value |= (byte) 2;
                                }

                                newStatus = 2;
                            }
                        }
                        cursorOptions.close();
                    }

                    // Posted after the read and before the insert or update below, whether or not
                    // they succeed.
                    EventBus.getDefault().post(new DashboardEvent(1, 102, gameId));

                    try {
                        // A new row is stored with changed 3, the same value an update writes when
                        // both bits are set and no earlier flags exist.
                        if (newStatus == 1) {
                            ContentValues cv = new ContentValues();
                            cv.put("languageID", AppUtils.getCurrentCourseCode((Context) resultsTask.contextRef.get()));
                            cv.put("TopicID", topicId);
                            cv.put("SubtopicID", subtopicId);
                            cv.put("GameID", 0);
                            cv.put("GameType", gameType);
                            cv.put("Progress", totalProgress);
                            cv.put("DataTime", dataTime);
                            cv.put("changed", 3);
                            dbHelper.insert("progressAbc", "", cv);
                        } else if (value > 0) {
                            StringBuilder sb = new StringBuilder();

                            sb.append("update progressAbc set ");
                            // Only the columns whose bit is set are listed, and changed always
                            // follows them, which absorbs the trailing comma of the optional
                            // parts. Example: value 1 and total 0.8 give "set Progress = 0.8,
                            // changed = 1".
                            sb.append((value & 1) == 1 ? "Progress = " + totalProgress + ", ": "");
                            sb.append((value & 2) == 2 ? "DataTime = " + dataTime + ", ": "");
                            sb.append("changed");
                            sb.append(" = ");
                            sb.append(value);
                            sb.append(" where ");
                            sb.append("languageID");
                            sb.append(" = ");
                            sb.append(AppUtils.getCurrentCourseCode((Context) resultsTask.contextRef.get()));
                            sb.append(" and ");
                            sb.append("TopicID");
                            sb.append(" = ");
                            sb.append(topicId);
                            sb.append(" and ");
                            sb.append("SubtopicID");
                            sb.append(" = ");
                            sb.append(subtopicId);
                            dbHelper.execSql(sb.toString());
                        }
                    } catch (Exception e) {
                        // SQL failures are only logged, so the answers below are still saved.
                        Log.e("sql", e + " ");
                    }

                    Context context = (Context) resultsTask.contextRef.get();

                        // With no answers the job ends here, after progress has been saved.
                        if (resultsTask.answers == null || resultsTask.answers.isEmpty()) {
                            return null;
                        }

                        topicId = ((AnswerRecord) resultsTask.answers.get(0)).topicId;
                        subtopicId = ((AnswerRecord) resultsTask.answers.get(0)).subtopicId;
                        gameType = ((AnswerRecord) resultsTask.answers.get(0)).gameTypeId;
                        int formulaId = ((AnswerRecord) resultsTask.answers.get(0)).formulaId;
                        int wordId = ((AnswerRecord) resultsTask.answers.get(0)).wordId;

                        // The count query uses only the first answer's keys, and its result
                        // decides insert or update for every answer in the list.
                        ProgressDatabaseHelper dbHelperX = ProgressDatabaseHelper.getInstance(context);
                        StringBuilder countQuery = new StringBuilder();

                        countQuery.append("Select count() from alphabetWordsState where languageID = ");
                        countQuery.append(AppUtils.getCurrentCourseCode(context));
                        countQuery.append(" and TopicID = ");
                        countQuery.append(topicId);
                        countQuery.append(" and SubtopicID = ");
                        countQuery.append(subtopicId);
                        countQuery.append(" and FormulaID = ");
                        countQuery.append(formulaId);
                        countQuery.append(" and WordID = ");
                        countQuery.append(wordId);
                        String sql = countQuery.toString();
                        Cursor countCursor = dbHelperX.rawQuery(sql);
                        boolean insertRows = false;
                        if (countCursor != null) {
                            if (countCursor.getCount() > 0) {
                                countCursor.moveToFirst();
                                // A count of 0 means this word has no stored state yet, so every
                                // answer is inserted instead of updated.
                                if (countCursor.getInt(0) == 0) {
                                    insertRows = true;
                                }
                            }
                            countCursor.close();
                        }

                        // Game types 3 and 4 reset the stored word states of the topic.
                        if (gameType == 4 || gameType == 3) {
                            Cursor deleteCursor = dbHelperX.rawQuery("DELETE from alphabetWordsState where languageID = " + AppUtils.getCurrentCourseCode(context) + " and TopicID = " + topicId);
                            if (countCursor != null) {
                                if (countCursor.getCount() > 0) {
                                    deleteCursor.moveToLast();
                                }
                                deleteCursor.close();
                            }
                            // After the reset the topic has no rows left, so answers must be
                            // inserted fresh rather than added to old counts.
                            insertRows = true;
                        }
                    int answerIndex = 0;
                    boolean lastType = false;

                    while(true) {
                        // Clearing after the last answer means the same answers are not written
                        // again if this task is run once more.
                        if (answerIndex >= resultsTask.answers.size()) {
                            resultsTask.answers.clear();
                            return null;
                        }

                        topicId = ((AnswerRecord) resultsTask.answers.get(answerIndex)).topicId;
                        subtopicId = ((AnswerRecord) resultsTask.answers.get(answerIndex)).subtopicId;
                        gameType = ((AnswerRecord) resultsTask.answers.get(answerIndex)).gameTypeId;
                        formulaId = ((AnswerRecord) resultsTask.answers.get(answerIndex)).formulaId;
                        wordId = ((AnswerRecord) resultsTask.answers.get(answerIndex)).wordId;
                        int wrongCount = ((AnswerRecord) resultsTask.answers.get(answerIndex)).wrongCount;
                        int correctCount = ((AnswerRecord) resultsTask.answers.get(answerIndex)).correctCount;
                        lastType = ((AnswerRecord) resultsTask.answers.get(answerIndex)).lastType;
                        ContentValues values = new ContentValues();
                        values.put("languageID", AppUtils.getCurrentCourseCode(context));
                        values.put("TopicID", topicId);
                        values.put("SubtopicID", subtopicId);
                        values.put("GameType", gameType);
                        values.put("FormulaID", formulaId);
                        values.put("WordID", wordId);
                        values.put("Correct", correctCount);
                        values.put("Wrong", wrongCount);
                        values.put("LastType", lastType);
                        // Inserts store the counts as given; updates add them to the stored
                        // Correct and Wrong totals and overwrite LastType with 1 or 0.
                        if (insertRows) {
                            dbHelperX.insert("alphabetWordsState", (String)null, values);
                        } else {
                            StringBuilder updateQuery = new StringBuilder();
                            updateQuery.append("update alphabetWordsState set Correct = Correct + ");
                            updateQuery.append(correctCount);
                            updateQuery.append(", Wrong = Wrong + ");
                            updateQuery.append(wrongCount);
                            updateQuery.append(", LastType = ");
                            updateQuery.append(lastType ? 1 : 0);
                            updateQuery.append(" where languageID = ");
                            updateQuery.append(AppUtils.getCurrentCourseCode(context));
                            updateQuery.append(" and TopicID = ");
                            updateQuery.append(topicId);
                            updateQuery.append(" and SubtopicID = ");
                            updateQuery.append(subtopicId);
                            updateQuery.append(" and FormulaID = ");
                            updateQuery.append(formulaId);
                            updateQuery.append(" and WordID = ");
                            updateQuery.append(wordId);
                            dbHelperX.execSql(updateQuery.toString());
                        }

                        ++answerIndex;
                    }
                }


            case 1:
                InAppBillingHelper billingHelper = (InAppBillingHelper) payload;
                Void[] params2 = (Void[]) inputs;

                int billingApiVersion = InAppBillingHelper.BILLING_API_VERSION;
                // The key joins the product prefix with a fixed suffix, so the restore flag is
                // kept separately for each prefix.
                String PREF_RESTORED_ITEMS = billingHelper.getProductPrefix().concat(".products.restored.v2_6");

                boolean restore;
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences((Context) billingHelper.appContext);
                if (preferences != null){
                    // Restore runs unless the flag is already true; a null preferences object also
                    // lets it run.
                    restore = !preferences.getBoolean(PREF_RESTORED_ITEMS, false);
                }else {
                    restore = true;
                }
                if (restore) {
                    // Subscriptions are loaded only when the in-app load returns true, but the
                    // task returns true whenever a restore was needed, whatever the load calls
                    // return.
                    if (billingHelper.loadPurchasesByType("inapp", billingHelper.inAppCache)) {
                        billingHelper.loadPurchasesByType("subs", billingHelper.subscriptionCache);
                    }
                    return true;
                  }
                else {
                    return false;
                }

            default:
                Context context = (Context) payload;
                Void[] params3 = (Void[]) inputs;

                int suc;
                try {
                    // The result is 0 when migrate returns normally, or otherwise the code carried
                    // by whichever of the two exceptions it threw.
                    suc = 0;
                    Migrations.migrate(context);
                } catch (ResultCodeException resultCodeException) {
                    return resultCodeException.value;
                } catch (ErrorCodeException2 errorCodeException2) {
                    return errorCodeException2.code;
                }

                return suc;
        }
    }

    @Override
    public final void onPostExecute(Object output) {
        switch(taskType) {
            case 0:
                Void result = (Void) output;
                GameResultsTask resultsTask = (GameResultsTask) payload;

                // The reference is read again here because it can be empty by now; in that case no
                // reload is started.
                Context liveContext = resultsTask.contextRef == null ? null : (Context) resultsTask.contextRef.get();
                if (liveContext == null) {
                    return;
                }
                // Starts the progress reload for the current course only after the background
                // write has finished.
                new ProgressLoaderTask(liveContext).execute(new Integer[]{AppUtils.getCurrentCourseCode(liveContext), 1, 3});
                return;


            case 1:
                Boolean result2 = (Boolean) output;
                InAppBillingHelper billingHelper = (InAppBillingHelper) payload;

                // Only a run that actually restored sets the flag, so a skipped run leaves
                // preferences untouched and starts no PurchaseRestoreTask.
                if (result2) {
                    int billingApiVersion = InAppBillingHelper.BILLING_API_VERSION;
                    String PREF_RESTORED_ITEMS = billingHelper.getProductPrefix().concat(".products.restored.v2_6");
                    Context context = (Context) billingHelper.appContext;

                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                    if (preferences != null) {
                        SharedPreferences.Editor putData = preferences.edit();

                        putData.putBoolean(PREF_RESTORED_ITEMS, true);
                        // commit writes synchronously, so the flag is stored before the follow-up
                        // task starts.
                        putData.commit();
                    }
                    if (billingHelper.listener != null) {
                        PurchaseRestoreTask restoreTask = new PurchaseRestoreTask(billingHelper.listener.billingManager.helper,
                                (Context) billingHelper.listener.billingManager.contextRef.get(), billingHelper.listener.kind);

                        // The thread pool executor lets this task run alongside other AsyncTasks
                        // instead of queuing behind them on the default serial executor.
                        restoreTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    }
                }
                return;

            default:
                Integer result3 = (Integer) output;

                // Both paths set a null activity result; a nonzero code is first passed to
                // Migrations.options.apply with the context and "pi".
                if (result3 == 0) {
                    Activities.activity.setResult(null);
                } else {
                    Context context = (Context) payload;
                    Migrations.options.apply(result3, context, "pi");
                        Activities.activity.setResult(null);

                }
        }
    }
}
