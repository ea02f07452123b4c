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

    public final byte taskType;
    public final Object payload;

    public BackgroundTask4(Object payload, byte taskType) {
        super();
        this.taskType = taskType;
        this.payload = payload;
    }

    /**
     * Fixes taskType at 2, which reaches the default migration branch; the dispatcher is not
     * stored.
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
                GameResultsTask asyncInflater = (GameResultsTask) payload;
                Void[] params = (Void[]) inputs;

                // Without a live context nothing is written and the answers list is left as it is.
                if (asyncInflater.contextRef == null || asyncInflater.contextRef.get() == null) {
                    return null;
                }
                else {
                    dbHelper = ProgressDatabaseHelper.getInstance((Context) asyncInflater.contextRef.get());
                    // The ids come from the first result, so results must be non-empty or get(0)
                    // throws.
                    int gameId = ((GameResult) asyncInflater.results.get(0)).id;
                    int topicId = ((GameResult) asyncInflater.results.get(0)).topicId;
                    int subtopicId = ((GameResult) asyncInflater.results.get(0)).subtopicId;
                    int gameTypeX = ((GameResult) asyncInflater.results.get(0)).gameType;
                    long correctF = AppUtils.getCurrentTimeMillis();
                    float totalProgress = 0.0F;
                    int value = 0;

                    // Progress of all results is summed, e.g. results of 0.25 and 0.75 give 1.0.
                    for(int i = 0; i < asyncInflater.results.size(); ++i) {
                        totalProgress += ((GameResult) asyncInflater.results.get(i)).progress;
                    }

                    int gc = ((GameResult) asyncInflater.results.get(0)).status;
                    int newStatus = 1;

                    // SUM over no rows yields NULL, so a null or empty first column means no row
                    // exists and newStatus stays 1, which inserts a row.
                    Cursor cursorOptions = dbHelper.rawQuery("SELECT SUM(Progress), changed FROM progressAbc WHERE languageID = " + AppUtils.getCurrentCourseCode((Context) asyncInflater.contextRef.get()) + " and TopicID = " + topicId + " AND SubtopicID = " + subtopicId);
                    if (cursorOptions != null) {
                        if (cursorOptions.getCount() > 0) {
                            cursorOptions.moveToFirst();
                            if (cursorOptions.getString(0) != null && !cursorOptions.getString(0).isEmpty()) {
                                // Starts from the stored changed flags. Bit 1 marks that progress
                                // grew, and bit 2 that it reached exactly 1.0. A stored sum of 0.5
                                // with a new total of 1.0 sets both bits.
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

                    // Posted before the write, whatever the write's outcome.
                    EventBus.getDefault().post(new DashboardEvent(1, 102, gameId));

                    // SQL failures are only logged; the answers below are still processed.
                    try {
                        if (newStatus == 1) {
                            ContentValues cv = new ContentValues();
                            cv.put("languageID", AppUtils.getCurrentCourseCode((Context) asyncInflater.contextRef.get()));
                            cv.put("TopicID", topicId);
                            cv.put("SubtopicID", subtopicId);
                            cv.put("GameID", 0);
                            cv.put("GameType", gameTypeX);
                            cv.put("Progress", totalProgress);
                            cv.put("DataTime", correctF);
                            cv.put("changed", 3);
                            // A new row starts with changed = 3 and GameID 0.
                            dbHelper.insert("progressAbc", "", cv);
                        } else if (value > 0) {
                            StringBuilder sb = new StringBuilder();

                            sb.append("update progressAbc set ");
                            // Each optional assignment ends with ", " so "changed = value" always
                            // closes the SET list. For example, value 3 gives "Progress = 1.0,
                            // DataTime = ..., changed = 3".
                            sb.append((value & 1) == 1 ? "Progress = " + totalProgress + ", ": "");
                            sb.append((value & 2) == 2 ? "DataTime = " + correctF + ", ": "");
                            sb.append("changed");
                            sb.append(" = ");
                            sb.append(value);
                            sb.append(" where ");
                            sb.append("languageID");
                            sb.append(" = ");
                            sb.append(AppUtils.getCurrentCourseCode((Context) asyncInflater.contextRef.get()));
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
                        Log.e("sql", e + " ");
                    }

                    Context conn = (Context) asyncInflater.contextRef.get();

                        // With no answers the task ends after the progress step.
                        if (asyncInflater.answers == null || asyncInflater.answers.isEmpty()) {
                            return null;
                        }

                        // Only the first answer decides, for the whole batch, whether rows are
                        // inserted or updated.
                        topicId = ((AnswerRecord) asyncInflater.answers.get(0)).topicId;
                        subtopicId = ((AnswerRecord) asyncInflater.answers.get(0)).subtopicId;
                        gameTypeX = ((AnswerRecord) asyncInflater.answers.get(0)).gameTypeId;
                        int formulaIdX = ((AnswerRecord) asyncInflater.answers.get(0)).formulaId;
                        int wordIdX = ((AnswerRecord) asyncInflater.answers.get(0)).wordId;

                        ProgressDatabaseHelper dbHelperX = ProgressDatabaseHelper.getInstance(conn);
                        StringBuilder countQuery = new StringBuilder();

                        countQuery.append("Select count() from alphabetWordsState where languageID = ");
                        countQuery.append(AppUtils.getCurrentCourseCode(conn));
                        countQuery.append(" and TopicID = ");
                        countQuery.append(topicId);
                        countQuery.append(" and SubtopicID = ");
                        countQuery.append(subtopicId);
                        countQuery.append(" and FormulaID = ");
                        countQuery.append(formulaIdX);
                        countQuery.append(" and WordID = ");
                        countQuery.append(wordIdX);
                        String sql = countQuery.toString();
                        Cursor wasUpdated = dbHelperX.rawQuery(sql);
                        boolean preserveCache = false;
                        if (wasUpdated != null) {
                            if (wasUpdated.getCount() > 0) {
                                wasUpdated.moveToFirst();
                                // A zero count means this word has no row yet, so every answer is
                                // inserted rather than added to existing counters.
                                if (wasUpdated.getInt(0) == 0) {
                                    preserveCache = true;
                                }
                            }
                            wasUpdated.close();
                        }

                        // Game types 3 and 4 reset the stored word states of the topic.
                        if (gameTypeX == 4 || gameTypeX == 3) {
                            // The deletion spans every subtopic of the topic; afterwards every
                            // answer is inserted as a new row.
                            Cursor deleteCursor = dbHelperX.rawQuery("DELETE from alphabetWordsState where languageID = " + AppUtils.getCurrentCourseCode(conn) + " and TopicID = " + topicId);
                            if (wasUpdated != null) {
                                if (wasUpdated.getCount() > 0) {
                                    deleteCursor.moveToLast();
                                }
                                deleteCursor.close();
                            }
                            preserveCache = true;
                        }
                    int d = 0;
                    boolean lastTypeFx = false;

                    while(true) {
                        // Clearing after the last answer means the same answers are not written
                        // again if this inflater is run once more.
                        if (d >= asyncInflater.answers.size()) {
                            asyncInflater.answers.clear();
                            return null;
                        }

                        // Each answer uses its own ids, but insert versus update follows the first
                        // answer's check.
                        topicId = ((AnswerRecord) asyncInflater.answers.get(d)).topicId;
                        subtopicId = ((AnswerRecord) asyncInflater.answers.get(d)).subtopicId;
                        gameTypeX = ((AnswerRecord) asyncInflater.answers.get(d)).gameTypeId;
                        formulaIdX = ((AnswerRecord) asyncInflater.answers.get(d)).formulaId;
                        wordIdX = ((AnswerRecord) asyncInflater.answers.get(d)).wordId;
                        int wrongF = ((AnswerRecord) asyncInflater.answers.get(d)).wrongCount;
                        int correctFxx = ((AnswerRecord) asyncInflater.answers.get(d)).correctCount;
                        lastTypeFx = ((AnswerRecord) asyncInflater.answers.get(d)).lastType;
                        ContentValues values = new ContentValues();
                        values.put("languageID", AppUtils.getCurrentCourseCode(conn));
                        values.put("TopicID", topicId);
                        values.put("SubtopicID", subtopicId);
                        values.put("GameType", gameTypeX);
                        values.put("FormulaID", formulaIdX);
                        values.put("WordID", wordIdX);
                        values.put("Correct", correctFxx);
                        values.put("Wrong", wrongF);
                        values.put("LastType", lastTypeFx);
                        if (preserveCache) {
                            dbHelperX.insert("alphabetWordsState", (String)null, values);
                        } else {
                            // Counters are added to the stored ones, e.g. stored Correct 2 plus 3
                            // gives 5; LastType is overwritten.
                            StringBuilder cArgs = new StringBuilder();
                            cArgs.append("update alphabetWordsState set Correct = Correct + ");
                            cArgs.append(correctFxx);
                            cArgs.append(", Wrong = Wrong + ");
                            cArgs.append(wrongF);
                            cArgs.append(", LastType = ");
                            cArgs.append(lastTypeFx ? 1 : 0);
                            cArgs.append(" where languageID = ");
                            cArgs.append(AppUtils.getCurrentCourseCode(conn));
                            cArgs.append(" and TopicID = ");
                            cArgs.append(topicId);
                            cArgs.append(" and SubtopicID = ");
                            cArgs.append(subtopicId);
                            cArgs.append(" and FormulaID = ");
                            cArgs.append(formulaIdX);
                            cArgs.append(" and WordID = ");
                            cArgs.append(wordIdX);
                            dbHelperX.execSql(cArgs.toString());
                        }

                        ++d;
                    }
                }


            case 1:
                InAppBillingHelper billingHelper = (InAppBillingHelper) payload;
                Void[] params2 = (Void[]) inputs;

                int billingApiVersion = InAppBillingHelper.BILLING_API_VERSION;
                // The flag key is scoped by product prefix, so each prefix restores once.
                String PREF_RESTORED_ITEMS = billingHelper.getProductPrefix().concat(".products.restored.v2_6");

                boolean restore;
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences((Context) billingHelper.appContext);
                if (preferences != null){
                    // Restore runs until the flag is set; missing preferences count as not yet
                    // restored.
                    restore = !preferences.getBoolean(PREF_RESTORED_ITEMS, false);
                }else {
                    restore = true;
                }
                if (restore) {
                    // Subscriptions load only when the in-app load returns true.
                    if (billingHelper.loadPurchasesByType("inapp", billingHelper.inAppCache)) {
                        billingHelper.loadPurchasesByType("subs", billingHelper.subscriptionCache);
                    }
                    // Returns true whenever a restore was attempted, whatever the load results, so
                    // onPostExecute sets the flag.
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
                    suc = 0;
                    Migrations.migrate(context);
                } catch (ResultCodeException resultCodeException) {
                    // Returns 0 on success, or the code carried by either exception; onPostExecute
                    // passes a nonzero code to options.apply.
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
                GameResultsTask asyncInflater = (GameResultsTask) payload;

                Context liveContext = asyncInflater.contextRef == null ? null : (Context) asyncInflater.contextRef.get();
                if (liveContext == null) {
                    return;
                }
                // Starts only after the writes in doInBackground have finished.
                new ProgressLoaderTask(liveContext).execute(new Integer[]{AppUtils.getCurrentCourseCode(liveContext), 1, 3});
                return;


            case 1:
                Boolean result2 = (Boolean) output;
                InAppBillingHelper billingHelper = (InAppBillingHelper) payload;

                if (result2) {
                    int billingApiVersion = InAppBillingHelper.BILLING_API_VERSION;
                    String PREF_RESTORED_ITEMS = billingHelper.getProductPrefix().concat(".products.restored.v2_6");
                    Context context = (Context) billingHelper.appContext;

                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                    if (preferences != null) {
                        SharedPreferences.Editor putData = preferences.edit();

                        putData.putBoolean(PREF_RESTORED_ITEMS, true);
                        // commit() writes synchronously, so the flag is stored before the restore
                        // task starts.
                        putData.commit();
                    }
                    if (billingHelper.listener != null) {
                        PurchaseRestoreTask restoreTask = new PurchaseRestoreTask(billingHelper.listener.billingManager.helper,
                                (Context) billingHelper.listener.billingManager.contextRef.get(), billingHelper.listener.kind);

                        // The thread pool lets it run alongside other AsyncTasks instead of
                        // queueing on the default serial executor.
                        restoreTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    }
                }
                return;

            default:
                Integer result3 = (Integer) output;

                // Both paths end in setResult(null); a nonzero code is applied first.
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
