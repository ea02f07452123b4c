/*
 * Uploads locally changed learning progress for one course and mode to a remote database tree,
 * then reports back through the callbacks chain. doInBackground checks the signed-in user and
 * course, sets userId and database, and calls syncProgress. Mode 1 reads subtopic progress from
 * progressAbc and sends one update per row. Other modes read up to 200 changed word rows, turn
 * them into ChunkBuffer records and send them in a single update. Completion of an upload is
 * handled by CourseUploadListener or StatsUploadListener; branches that have nothing to upload
 * call finishSync directly, which updates the host SyncController and either finishes its step or
 * calls retryPending.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public final class ProgressLoaderTask extends AsyncTask
{
    public int languageId;
    public TaskCallbacks callbacks;
    public int mode;
    public int level;
    public String userId;
    public DatabaseRoot database;
    public boolean forced;
    /**
     * Only a weak reference is kept, so each use reads the Context again and some paths check it
     * for null.
     */
    public final WeakReference<Context> contextRef;

    public ProgressLoaderTask(final Context context) {
        this.contextRef = new WeakReference<Context>(context);
        if (this.getStatus() == Status.RUNNING) {
            this.cancel(true);
        }
    }

    /**
     * Does nothing without callbacks or a listener; otherwise it logs analytics event 105 for the
     * mode and works on the SyncController behind the listener's ProgressSyncTask.
     */
    public final void finishSync() {
        if (this.callbacks != null) {
            final MultiTaskHandler2 readCompleteListener = (MultiTaskHandler2) this.callbacks.listener;
            if (readCompleteListener != null) {
                final int languageId = this.languageId;
                final int mode = this.mode;
                final boolean forced = this.forced;
                AnalyticsLogger.post(mode, 105, org.greenrobot.eventbus.EventBus.getDefault());
                final ProgressSyncTask saveTask = (ProgressSyncTask) readCompleteListener.target;
                final SyncController host = saveTask.host;
                CallbackAdapter2 callback;
                Object target;
                ProgressListener progressListener;
                if ((callback = host.callback) != null) {
                    target = callback.target;
                    progressListener = (ProgressListener) target;
                    if (progressListener != null) {
                        // The host stays in the syncing state if it already was, or if this run
                        // uploaded word data (forced); otherwise the flag is cleared before
                        // onProgress is called.
                        boolean syncing = true;
                        if (!host.syncing && !forced) {
                            syncing = false;
                        }
                        host.syncing = syncing;
                        progressListener.onProgress(languageId, mode, host.syncing);
                    }
                }
                // The host is finished before the stage check, so both branches below see it
                // finished.
                host.finish((Context) host.contextRef.get());
                // At any stage other than 4, listeners get onComplete, the preference for this
                // language and mode is marked synchronized, and retryPending runs; at stage 4,
                // only finishStep runs.
                if (saveTask.stage != 4) {
                    if ((callback = host.callback) != null) {
                        target = callback.target;
                        progressListener = (ProgressListener) target;
                        if (progressListener != null) {
                            progressListener.onComplete(mode);
                        }
                    }
                    final Context context = (Context) host.contextRef.get();
                    if (context != null) {
                        PrefsHelper.setSynchronizationStatus(context, languageId, mode, true);
                    }
                    saveTask.retryPending();
                    return;
                }
                saveTask.finishStep();
            }
        }
    }

    /**
     * Creates the database root on first use, then reads the single latest entry under this
     * course's "si" node ordered by its "ed" field; PurchaseCallback receives the result together
     * with the key.
     */
    public final void sendKey(final String key) {
        if (database == null) {
            database = DatabaseRoot.getInstance();
        }
        database.child("v1").child("users").child(this.userId).child("cs").child(String.valueOf(this.languageId)).child(String.valueOf(this.mode)).child("si").field("ed").limit(1).read(new PurchaseCallback(this, key, (byte) 1));
    }

    /**
     * Stores the language, mode and level on the task, then branches on mode: 1 uploads subtopic
     * progress, and any other value uploads per-word stats. extraKey is used only when the word
     * branch has nothing to upload.
     */
    public final void syncProgress(final int languageId, final int mode, final int level, final int extraKey) {
        this.languageId = languageId;
        this.mode = mode;
        this.level = level;
        final WeakReference<Context> contextRef = this.contextRef;
        if (mode == 1) {
            final AbstractDatabaseHelper instance = DatabaseProvider.getInstance(contextRef.get());
            final StringBuilder sb = new StringBuilder("Select TopicID, SubtopicID, SUM(Progress), DataTime, changed from ");
            sb.append("progressAbc");
            sb.append(" where languageID = ");
            final String buildQuery = StringFormatter.buildQuery(languageId, " and changed != 0 group by SubtopicID", sb);
            final ArrayList<WordProgress> list = new ArrayList<WordProgress>();
            // Without user access the list stays empty, so the empty-list branch calls finishSync.
            if (AppUtils.hasUserAccess(this.contextRef.get())) {
                final Cursor rawQuery = instance.rawQuery(buildQuery);
                if (rawQuery != null) {
                    if (rawQuery.getCount() > 0) {
                        rawQuery.moveToFirst();
                        while (!rawQuery.isAfterLast()) {
                            rawQuery.getInt(0);
                            rawQuery.getInt(1);
                            rawQuery.getFloat(2);
                            rawQuery.getFloat(3);
                            rawQuery.getInt(4);
                            final int topicId = rawQuery.getInt(0);
                            final int subtopicId = rawQuery.getInt(1);
                            float progress;
                            // Summed progress of 0.999 or more is snapped to 1.0, for example
                            // 0.9995 becomes 1.0, which lets the completed-subtopic check below
                            // pass.
                            if (rawQuery.getFloat(2) >= 0.999f) {
                                progress = 1.0f;
                            }
                            else {
                                progress = rawQuery.getFloat(2);
                            }
                            final long dataTime = rawQuery.getLong(3);
                            final int changed = rawQuery.getInt(4);
                            final WordProgress progressKey = new WordProgress();
                            progressKey.topicId = topicId;
                            progressKey.subtopicId = subtopicId;
                            progressKey.progress = progress;
                            progressKey.dataTime = dataTime;
                            progressKey.changed = changed;
                            list.add(progressKey);
                            rawQuery.moveToNext();
                        }
                    }
                    rawQuery.close();
                }
            }
            if (!list.isEmpty()) {
                // Uses this.database without creating it, so it needs the database already set, as
                // doInBackground does before calling this method.
                final DatabaseReference progressRef = this.database.child("v1").child("users").child(this.userId).child("cs").child(String.valueOf(languageId)).child(String.valueOf(1)).child("sp");
                for (int i = 0; i < list.size(); ++i) {
                    final WordProgress progressKey = list.get(i);
                    final int topicId = progressKey.topicId;
                    final float progress = progressKey.progress;
                    final int changed = progressKey.changed;
                    // The key joins topic and subtopic ids, for example topic 4 and subtopic 12
                    // give "4_12".
                    final String key = topicId + "_" + progressKey.subtopicId;
                    final HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    // Bit 0x1 of changed marks a progress change and bit 0x2 a learned-date
                    // change. With changed 3 and progress 1.0, the row writes pr, ld and ed
                    // entries; with changed 2 and progress 0.5, only ed is written.
                    if ((changed & 0x1) == 0x1) {
                        hashMap.put(AnalyticsLogger.buildPath("/", key, "/pr/"), progress);
                    }
                    if ((changed & 0x2) == 0x2 && progress >= 1.0f) {
                        final String path = AnalyticsLogger.buildPath("/", key, "/ld/");
                        // A stored date above zero is sent as is; otherwise the server fills in
                        // its own timestamp.
                        hashMap.put(path, progressKey.dataTime > 0L ? Long.valueOf(progressKey.dataTime) : ServerTimestamp.VALUE);
                    }
                    if ((changed & 0x1) == 0x1 || (changed & 0x2) == 0x2) {
                        hashMap.put(AnalyticsLogger.buildPath("/", key, "/ed/"), ServerTimestamp.VALUE);
                    }
                    if (!hashMap.isEmpty()) {
                        // Each row gets its own update call and its own listener, which receives
                        // the row and its key.
                        progressRef.update(hashMap).addOnCompleteListener(new CourseUploadListener(this, progressKey, key));
                        hashMap.clear();
                    }
                }
            }
            else {
                this.finishSync();
            }
        }
        else {
            final ArrayList<ChunkBuffer> chunks = new ArrayList<ChunkBuffer>();
            // Each game id in this mode's category adds one computed column to the query below.
            final ArrayList<Integer> gameIdsForCategory = AppUtils.getGameIdsForCategory(this.mode);
            if (!gameIdsForCategory.isEmpty() && AppUtils.hasUserAccess(this.contextRef.get())) {
                final AbstractDatabaseHelper instance = DatabaseProvider.getInstance(this.contextRef.get());
                final int size = gameIdsForCategory.size();
                String keyPrefix = "";
                for (int gameIndex = 0; gameIndex < size; ++gameIndex) {
                    final Integer gameId = gameIdsForCategory.get(gameIndex);
                    // In SQLite each comparison gives 0 or 1, so each game column holds 0 to 2:
                    // played, best answer, both or neither.
                    keyPrefix = ChallengeKeyBuilder.appendKeyPrefix(keyPrefix, "((gamesPlayedStatus & ")
                            .append(AppUtils.getStateFlag(this.mode, gameId))
                            .append(") > 0) + ((gamesBestAnswerStatus & ")
                            .append(AppUtils.getStateFlag(this.mode, gameId))
                            .append(") > 0), ").toString();
                }
                // The column order is p_WP_ID, then one column per game, then the seven named
                // columns; the reads below depend on this order.
                final StringBuilder queryBuilder = AnalyticsLogger.beginWith("Select p_WP_ID, ", keyPrefix, "activityState, activityCycle, timestamp, activityCorrectAnswerDate, isKnow, knowEd, learnedDay from ");
                final int tableMode = this.mode;
                String tableName;
                // Mode 3 reads progressPhrases, mode 1 reads progressAbc, and every other mode
                // reads progressWords.
                if (tableMode != 1) {
                    if (tableMode != 3) {
                        tableName = "progressWords";
                    }
                    else {
                        tableName = "progressPhrases";
                    }
                }
                else {
                    tableName = "progressAbc";
                }
                queryBuilder.append(tableName);
                queryBuilder.append(" where languageID = ");
                queryBuilder.append(this.languageId);
                // Only rows marked changed = 1 are read, at most 200 per run and in ascending word
                // id order.
                queryBuilder.append(" and changed = 1 order by p_WP_ID ASC Limit 200");
                final Cursor cursor = instance.rawQuery(queryBuilder.toString());
                final SharedPreferences sharedPreferences = PrefsHelper.getPreferences(this.contextRef.get());
                int lastDbVersion;
                if (sharedPreferences != null) {
                    // Without preferences the version is taken as 0, which turns off the version 1
                    // fallback below.
                    lastDbVersion = sharedPreferences.getInt("last_db_version", 0);
                }
                else {
                    lastDbVersion = 0;
                }
                if (cursor != null && instance.isDatabaseOpen()) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            // The per-game columns come right after p_WP_ID
                            final int gameColumns = gameIdsForCategory.size();
                            final int wordId = cursor.getInt(0);
                            // The named columns sit after the game columns; with 2 games,
                            // activityState is column 3 and learnedDay is column 9.
                            int activityState = cursor.getInt(gameColumns + 1);
                            int activityCycle = cursor.getInt(gameColumns + 2);
                            // The timestamp column is used as a bit mask of which states changed.
                            final int flags = cursor.getInt(gameColumns + 3);
                            final long answerDate = cursor.getLong(gameColumns + 4);
                            int isKnow = cursor.getInt(gameColumns + 5);
                            long knowDate = cursor.getLong(gameColumns + 6);
                            long learnedDay = cursor.getLong(gameColumns + 7);
                            // Rows with a word id of zero or less are skipped.
                            if (wordId > 0) {
                                final ArrayList<Integer> playedGames = new ArrayList<Integer>();
                                final int gameCount = gameIdsForCategory.size();
                                int gameIndex = 0;
                                int column = 1;
                                while (gameIndex < gameCount) {
                                    final Integer gameId = gameIdsForCategory.get(gameIndex);
                                    // A game is reported if its column is above zero and either
                                    // the flags hold its bit, or, when flags are zero, the last
                                    // database version is 1 and the column is 2.
                                    if (cursor.getInt(column) > 0) {
                                        if (flags > 0) {
                                            if ((flags & AppUtils.getStateFlag(this.mode, gameId)) > 0) {
                                                final int currentMode = this.mode;
                                                // The game number sent is gameId - 200 in mode 2 and
                                                // gameId - 300 in mode 3, for example 205 becomes 5
                                                // in mode 2; other modes send 0.
                                                playedGames.add(currentMode != 2 ? currentMode != 3 ? 0 : gameId - 300 : gameId - 200);
                                            }
                                        }
                                        else if (lastDbVersion == 1 && cursor.getInt(column) == 2) {
                                            final int currentMode = this.mode;
                                            playedGames.add(currentMode != 2 ? currentMode != 3 ? 0 : gameId - 300 : gameId - 200);
                                        }
                                    }
                                    ++gameIndex;
                                    ++column;
                                }
                                // Ids 410, 411 and 412 are used as state flags. When a flag's bit
                                // is missing, the matching value becomes a "not changed" marker:
                                // isKnow -1, activityCycle -1 or learnedDay 0.
                                if ((flags & AppUtils.getStateFlag(this.mode, 410)) == 0) {
                                    isKnow = -1;
                                }
                                else if (knowDate == 0L) {
                                    // A known word with no stored date gets the current time as
                                    // its date.
                                    knowDate = AppUtils.getCurrentTimeMillis();
                                }
                                if ((flags & AppUtils.getStateFlag(this.mode, 412)) == 0) {
                                    learnedDay = 0L;
                                }
                                if ((flags & AppUtils.getStateFlag(this.mode, 411)) == 0) {
                                    activityCycle = -1;
                                }
                                else if (activityCycle > 0 && activityState == 0) {
                                    activityState = 1;
                                }
                                // The row is kept if any game, activity pair, known state or
                                // learned day is left to send; && binds tighter than ||, so state
                                // and cycle must both be set.
                                if (!playedGames.isEmpty() || activityState != -1 && activityCycle != -1 || isKnow != -1 || learnedDay != 0L) {
                                    final ChunkBuffer chunkBuffer = new ChunkBuffer();
                                    // ChunkBuffer only carries the values: chunkSize is the word
                                    // id, chunkCount the activity state, capacity the cycle,
                                    // startTime the answer date, index isKnow, endTime the known
                                    // date and timestamp the learned day.
                                    chunkBuffer.chunkSize = wordId;
                                    chunkBuffer.chunkCount = activityState;
                                    chunkBuffer.capacity = activityCycle;
                                    chunkBuffer.startTime = answerDate;
                                    chunkBuffer.items = playedGames;
                                    chunkBuffer.index = isKnow;
                                    chunkBuffer.endTime = knowDate;
                                    chunkBuffer.timestamp = learnedDay;
                                    chunks.add(chunkBuffer);
                                }
                            }
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();
                }
            }
            if (!chunks.isEmpty()) {
                // Priority 10 is Android's background thread priority.
                android.os.Process.setThreadPriority(10);
                if (!chunks.isEmpty()) {
                    // forced makes finishSync keep the host in the syncing state.
                    this.forced = true;
                    if (this.database == null) {
                        this.database = DatabaseRoot.getInstance();
                    }

                    int i;
                    ChunkBuffer chunkBuffer;
                    int cNum;
                    int cCount;
                    int cCapacity;
                    int cIndex;
                    long cTimeStamp;
                    ArrayList<Integer> cItems;
                    int itemIndex;
                    int itemCount;
                    // All rows go into one map of paths under this course's "si" node, sent in a
                    // single update.
                    final DatabaseReference statsRef = this.database.child("v1").child("users").child(this.userId).child("cs").child(String.valueOf(this.languageId)).child(String.valueOf(this.mode)).child("si");
                    final HashMap<String, Object> updates = new HashMap<String, Object>();
                    for (i = 0; i < chunks.size(); ++i) {
                        chunkBuffer = chunks.get(i);
                        cNum = chunkBuffer.chunkSize;
                        cCount = chunkBuffer.chunkCount;
                        cTimeStamp = chunkBuffer.timestamp;
                        cCapacity = chunkBuffer.capacity;
                        cIndex = chunkBuffer.index;
                        cItems = chunkBuffer.items;
                        if (cNum > 0) {
                            if (!cItems.isEmpty()) {
                                for (itemIndex = 0, itemCount = cItems.size(); itemIndex < itemCount; ++itemIndex) {
                                    // Each reported game gets its own "cg" entry set to 1.
                                    updates.put(ChallengeKeyBuilder.buildKey(cNum, cItems.get(itemIndex), "/", "/cg/", "/"), 1);
                                }
                            }

                            // The known state and its date are written only when isKnow was not
                            // reset to -1.
                            if (cIndex != -1) {
                                updates.put(StringUtils2.joinPath(cNum, "/", "/kn/hd/"), cIndex);
                                updates.put("/" + cNum + "/kn/ed/", chunkBuffer.endTime);
                            }

                            // Activity state, cycle and answer date are written only when the
                            // cycle was not reset to -1.
                            if (cCapacity != -1) {
                                updates.put(StringUtils2.joinPath(cNum, "/", "/pa/st/"), cCount);
                                updates.put("/" + cNum + "/pa/cy/", cCapacity);
                                updates.put("/" + cNum + "/pa/ed/", chunkBuffer.startTime);
                            }

                            if (cTimeStamp != 0L && !String.valueOf(cTimeStamp).contains(".")) {
                                updates.put(StringUtils2.joinPath(cNum, "/", "/ld/"), cTimeStamp);
                            }
                            // The server timestamp under "ed" is added whenever at least one other
                            // value for the word was written.
                            if (!cItems.isEmpty() || cIndex != -1 || (cCount != -1 && cCapacity != -1) || cTimeStamp != 0L) {
                                updates.put(StringUtils2.joinPath(cNum, "/", "/ed/"), ServerTimestamp.VALUE);
                            }
                        }
                    }

                    // The listener receives the chunk list, so it has the rows that were sent.
                    StatsUploadListener uploadListener = new StatsUploadListener(this, chunks, (byte)10);
                    statsRef.update(updates).addOnCompleteListener(uploadListener);
                }
                else {
                    this.finishSync();
                }
            }
            else {
                // doInBackground passes -1, so sendKey runs only for callers that pass a real key.
                if (extraKey != -1) {
                    this.sendKey(String.valueOf(extraKey));
                }
                this.finishSync();
            }
        }
    }

    /**
     * Params must be an Integer[] holding language id, mode and level. Upload starts only if the
     * Context is a BaseAuthActivity with a signed-in user, user access, and the current course
     * equal to the language. In every other case the listener's handleResult gets the language and
     * mode. It always returns null.
     */
    @Override
    public final Object doInBackground(final Object[] params) {
        final Integer[] array = (Integer[]) params;
        this.languageId = array[0];
        this.mode = array[1];
        this.level = array[2];
        final WeakReference<Context> contextRef = this.contextRef;
        if (contextRef != null && contextRef.get() != null && contextRef.get() instanceof BaseAuthActivity) {
            final AuthUser user = ((BaseAuthActivity)contextRef.get()).getSignedInUser();
            if (user != null && AppUtils.hasUserAccess(contextRef.get()) && this.languageId == AppUtils.getCurrentCourseCode(contextRef.get())) {
                this.userId = AppUtils.getUserUid(contextRef.get(), user);
                if (this.database == null) {
                    this.database = DatabaseRoot.getInstance();
                }
                this.syncProgress(this.languageId, this.mode, this.level, -1);
            }
            else if (this.callbacks != null) {
                final MultiTaskHandler2 readCompleteListener = (MultiTaskHandler2) this.callbacks.listener;
                if (readCompleteListener != null) {
                    readCompleteListener.handleResult(this.languageId, this.mode);
                }
            }
        }
        else if (this.callbacks != null) {
            final MultiTaskHandler2 readCompleteListener = (MultiTaskHandler2) this.callbacks.listener;
            if (readCompleteListener != null) {
                readCompleteListener.handleResult(this.languageId, this.mode);
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(final Object result) {
        // doInBackground returns null, so the cast to Void passes.
        super.onPostExecute((Void) result);
    }
}
