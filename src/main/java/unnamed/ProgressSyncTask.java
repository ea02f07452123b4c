/*
 * Writes a batch of downloaded progress items into the local progress tables on a background
 * thread, then decides what the sync does next. The caller executes the task with the language id,
 * progress type and stage as three Integers. doInBackground stores these in fields that
 * onPostExecute, startLoader, finishStep and retryPending read later. onPostExecute compares the
 * batch's timestamp with the stored one, then either requests another cloud pass or builds indexes
 * and starts the loader. The host controller supplies the weakly held context, the step lists and
 * the single cloud loader that these methods share.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ProgressSyncTask extends AsyncTask
{
    /**
     * Set from params[0] in doInBackground; finishStep also looks this language up in host.stepIds
     * to find the next one.
     */
    public int languageId;
    /**
     * Selects the table: 2 is progressWords, 1 is progressAbc, and any other value is
     * progressPhrases; type 1 also switches the item class and the write method.
     */
    public int progressType;
    /**
     * Stage 2 enables the restart search in retryPending; stage 4 adds a progress update after
     * record writes and, with type 3, selects the phrase job path in onPostExecute.
     */
    public int stage;
    /**
     * Holds WordProgress items for progress type 1 and ItemProgressRecord items for every other type;
     * the casts below rely on this.
     */
    public final ArrayList items;
    /**
     * Holds the context reference, the current cloud loader, the step lists, the callback and the
     * job state, which this task reads and replaces.
     */
    public final SyncController host;
    
    public ProgressSyncTask( SyncController host, final ArrayList items ) {
        this.host = host;
        this.items = items;
    }
    
    /**
     * Starts a new cloud loader for progress type n with this task's language and stage, first
     * migrating the language's alphabet progress when the preference reports it has not been
     * migrated.
     */
    public final void startLoader( final int n ) {
        // Each entry point returns early once the weakly held context has been collected, because
        // every step below needs it.
        if ( this.host.contextRef == null || this.host.contextRef.get() == null ) {
            return;
        }
        if ( !AppPreferences.isAlphabetMigrated( (Context)this.host.contextRef.get(), this.languageId ) ) {
            ProgressDatabaseHelper.getInstance( (Context)this.host.contextRef.get() ).migrateAlphabetProgress( this.languageId );
        }
        // The host keeps only one loader: an earlier one is cancelled, and interrupted if it is
        // running, before it is replaced.
        if ( this.host.cloudTask != null ) {
            this.host.cloudTask.cancel( true );
            this.host.cloudTask = null;
        }
        final ProgressLoaderTask cloudTask = new ProgressLoaderTask( (Context)this.host.contextRef.get() );
        this.host.cloudTask = cloudTask;
        final MultiTaskHandler2 handler = new MultiTaskHandler2( this, (byte)4 );
        // Callbacks are created on demand, and the kind-4 handler is attached before execution so
        // the loader's results reach this task.
        TaskCallbacks callbacks = cloudTask.callbacks;
        if ( callbacks == null ) {
            callbacks = new TaskCallbacks();
            cloudTask.callbacks = callbacks;
        }
        callbacks.listener = handler;
        try {
            // The thread pool executor lets the loader run in parallel instead of waiting behind
            // other AsyncTasks on the default serial executor.
            cloudTask.executeOnExecutor( AsyncTask.THREAD_POOL_EXECUTOR, new Integer[] { this.languageId, n, this.stage } );
        }
        catch ( Exception ex ) {
            // a loader that cannot be started is skipped
        }
    }
    
    /**
     * Ends one language's step by posting event 105 for the type. It then either starts the next
     * language from host.stepIds or, when none follows, notifies the listener and runs the final
     * UI action on the activity's thread.
     */
    public final void finishStep() {
        if ( this.host.contextRef == null || this.host.contextRef.get() == null ) {
            return;
        }
        AppEventBus.getDefault().post( new DashboardEvent( this.progressType, 105 ) );
        int intValue = 0;
        if ( this.host.stepIds != null ) {
            // indexOf gives -1 for a missing language, which makes nextIndex 0, and the check
            // rejects that. Example: stepIds [3, 7, 9] with language 7 gives 9; with language 9,
            // nextIndex is 3, equal to the size, so there is no next step.
            final int nextIndex = this.host.stepIds.indexOf( this.languageId ) + 1;
            if ( nextIndex > 0 && nextIndex < this.host.stepIds.size() ) {
                intValue = (Integer)this.host.stepIds.get( nextIndex );
            }
        }
        // A next id of 0 is treated the same as having no next step.
        if ( intValue != 0 ) {
            this.host.start( (Context)this.host.contextRef.get(), intValue, this.progressType, this.stage );
            return;
        }
        if ( this.host.callback != null && this.host.callback.target != null ) {
            ( (ProgressListener)this.host.callback.target ).onProgressSynced( this.progressType );
        }
        ( (Activity)this.host.contextRef.get() ).runOnUiThread( new ActionRunnable2( this, (byte)19 ) );
    }
    
    /**
     * Finishes the host's current sync. At stage 2 it restarts the sync with the first type in
     * host.stepTypes that is not yet synchronized for this language; when every type is
     * synchronized, it calls ExceptionFactory.postEvent with 16 instead.
     */
    public final void retryPending() {
        if ( this.host.contextRef == null || this.host.contextRef.get() == null ) {
            return;
        }
        this.host.finish( (Context)this.host.contextRef.get() );
        if ( this.stage == 2 ) {
            // first step type that is not synchronized yet
            int n = -1;
            final ArrayList stepTypes = this.host.stepTypes;
            for ( int i = 0; i < stepTypes.size(); i++ ) {
                final Integer n2 = (Integer)stepTypes.get( i );
                if ( !AppPreferences.isSynchronized( this.languageId, (Context)this.host.contextRef.get(), n2 ) ) {
                    n = n2;
                    break;
                }
            }
            if ( n != -1 ) {
                this.host.start( (Context)this.host.contextRef.get(), this.languageId, n, this.stage );
                return;
            }
            ExceptionFactory.postEvent( 16, AppEventBus.getDefault() );
        }
    }

    @Override
    public final Object doInBackground( final Object[] params ) {
        final Integer[] array = (Integer[])params;
        // One boxed zero is shared by the GameID, GameType and changed values of alphabet rows.
        final Integer zero = 0;
        try {
            // The parameters are stored before any early return so onPostExecute always sees them.
            this.languageId = array[0];
            this.progressType = array[1];
            this.stage = array[2];
            if ( this.host.contextRef == null || this.host.contextRef.get() == null ) {
                return Boolean.FALSE;
            }
            // Event 104 marks the start of writing for this type; finishStep later posts 105 for
            // the same type.
            AppEventBus.getDefault().post( new DashboardEvent( this.progressType, 104 ) );
            final ArrayList items = this.items;
            // With no items, or without user access, nothing is written, yet the method still
            // returns TRUE.
            if ( items != null && !items.isEmpty() && AppUtils.hasUserAccess( (Context)this.host.contextRef.get() ) ) {
                final String table;
                if ( this.progressType == 2 ) {
                    table = "progressWords";
                }
                else if ( this.progressType == 1 ) {
                    table = "progressAbc";
                }
                else {
                    table = "progressPhrases";
                }
                final ProgressDatabaseHelper progressDb = ProgressDatabaseHelper.getInstance( (Context)this.host.contextRef.get() );
                if ( this.progressType != 1 ) {
                    // records already stored locally are updated, the others inserted
                    final ArrayList updates = new ArrayList();
                    final ArrayList inserts = new ArrayList();
                    for ( int i = 0; i < items.size(); i++ ) {
                        final ItemProgressRecord record = (ItemProgressRecord)items.get( i );
                        if ( record.existing ) {
                            updates.add( record );
                        }
                        else {
                            inserts.add( record );
                        }
                    }
                    if ( !updates.isEmpty() ) {
                        try {
                            // One UPDATE is built with 17 placeholders: the 16 columns being set,
                            // plus p_WP_ID in the where clause. languageID is written into the SQL
                            // text itself. The statement is compiled once for the batch and reused
                            // for each record.
                            StringBuilder sb = new StringBuilder();
                            sb.append("UPDATE ");
                            sb.append(table);
                            sb.append(" Set ");
                            sb.append("gamesPlayedStatus");
                            sb.append("=?, ");
                            sb.append("gamesBestAnswerStatus");
                            sb.append("=?, ");
                            sb.append("gamesLastAnswerStatus");
                            sb.append("=?, ");
                            sb.append("iterationsPlayedStatus");
                            sb.append("=?, ");
                            sb.append("iterationsBestAnswerStatus");
                            sb.append("=?, ");
                            sb.append("iterationsLastAnswerStatus");
                            sb.append("=?, ");
                            sb.append("activityState");
                            sb.append("=?, ");
                            sb.append("activityCorrectAnswerDate");
                            sb.append("=?, ");
                            sb.append("activityCycle");
                            sb.append("=?, ");
                            sb.append("activityExpiration");
                            sb.append("=?, ");
                            sb.append("sessionIterationsPlayedStatus");
                            sb.append("=?, ");
                            sb.append("changed");
                            sb.append("=?, ");
                            sb.append("timestamp");
                            sb.append("=?, ");
                            sb.append("isKnow");
                            sb.append("=?, ");
                            sb.append("knowEd");
                            sb.append("=?, ");
                            sb.append("learnedDay");
                            sb.append("=? where ");
                            sb.append("languageID");
                            sb.append("=");
                            sb.append(this.languageId);
                            sb.append(" and ");
                            sb.append("p_WP_ID");
                            sb.append("=?");
                            String sql = sb.toString();
                            final SQLiteStatement statement = progressDb.database.compileStatement(sql);
                            try {
                            // All updates share one transaction; if any execute throws,
                            // setTransactionSuccessful is skipped and the outer finally ends the
                            // transaction, rolling the whole batch back, and the inserts never
                            // run.
                            progressDb.database.beginTransaction();
                            for ( int i = 0; i < updates.size(); i++ ) {
                                final ItemProgressRecord record = (ItemProgressRecord)updates.get( i );
                                // Bindings are cleared for each record because the statement is
                                // reused across the loop.
                                statement.clearBindings();
                                final int gamesPlayed = record.playedStatus;
                                final int changeTime = record.changeTime;
                                final int lastAnswer = record.lastAnswerStatus;
                                final int bestAnswer = record.bestAnswerStatus;
                                // The games and iterations column triples both receive the same
                                // played, best and last values, and sessionIterationsPlayedStatus
                                // gets the played value once more.
                                statement.bindLong( 1, gamesPlayed );
                                statement.bindLong( 2, bestAnswer );
                                statement.bindLong( 3, lastAnswer );
                                statement.bindLong( 4, gamesPlayed );
                                statement.bindLong( 5, bestAnswer );
                                statement.bindLong( 6, lastAnswer );
                                statement.bindLong( 7, record.activityState );
                                statement.bindLong( 8, record.correctAnswerDate );
                                statement.bindLong( 9, record.activityCycle );
                                statement.bindLong( 10, record.activityExpiration );
                                statement.bindLong( 11, gamesPlayed );
                                // changed is 1 only for a positive change time, and the timestamp
                                // column stores the change time itself; for example, changeTime 0
                                // writes changed 0 and timestamp 0.
                                statement.bindLong( 12, changeTime > 0 ? 1L : 0L );
                                statement.bindLong( 13, changeTime );
                                statement.bindLong( 14, record.isKnow );
                                statement.bindLong( 15, record.knowEd );
                                statement.bindLong( 16, record.learnedDay );
                                statement.bindLong( 17, record.wordId );
                                statement.execute();
                            }
                            progressDb.database.setTransactionSuccessful();
                            }
                            finally {
                                // The statement is closed while the transaction may still be open;
                                // ending the transaction is left to the outer finally.
                                statement.close();
                            }
                        }
                        finally {
                            // The inTransaction check keeps endTransaction from running when
                            // compiling the statement failed before any transaction began.
                            if ( progressDb.database.inTransaction() ) {
                                progressDb.database.endTransaction();
                            }
                        }
                    }
                    if ( !inserts.isEmpty() ) {
                        try {
                            // The insert binds 23 values in column order. After p_WP_ID and
                            // languageID come the two copies of the game triple. answers and
                            // correctness are fixed at 1, followed by the activity fields.
                            // sessionDayStamp takes the record's timestamp, with sessionOptions 0
                            // and views 1. The timestamp column takes the change time, as in the
                            // update.
                            final SQLiteStatement statement = progressDb.database.compileStatement( "INSERT INTO " + table
                                    + " (p_WP_ID, languageID, gamesPlayedStatus, gamesBestAnswerStatus, gamesLastAnswerStatus, iterationsPlayedStatus, iterationsBestAnswerStatus, iterationsLastAnswerStatus, answers, correctness, activityState, activityCorrectAnswerDate, activityCycle, activityExpiration, sessionDayStamp, sessionIterationsPlayedStatus, sessionOptions, views, changed, timestamp, isKnow, knowEd, learnedDay) Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)" );
                            try {
                            progressDb.database.beginTransaction();
                            for ( int i = 0; i < inserts.size(); i++ ) {
                                final ItemProgressRecord record = (ItemProgressRecord)inserts.get( i );
                                statement.clearBindings();
                                final int wordId = record.wordId;
                                final int changeTime = record.changeTime;
                                final int lastAnswer = record.lastAnswerStatus;
                                final int bestAnswer = record.bestAnswerStatus;
                                final int gamesPlayed = record.playedStatus;
                                statement.bindLong( 1, wordId );
                                statement.bindLong( 2, this.languageId );
                                statement.bindLong( 3, gamesPlayed );
                                statement.bindLong( 4, bestAnswer );
                                statement.bindLong( 5, lastAnswer );
                                statement.bindLong( 6, gamesPlayed );
                                statement.bindLong( 7, bestAnswer );
                                statement.bindLong( 8, lastAnswer );
                                statement.bindLong( 9, 1L );
                                statement.bindLong( 10, 1L );
                                statement.bindLong( 11, record.activityState );
                                statement.bindLong( 12, record.correctAnswerDate );
                                statement.bindLong( 13, record.activityCycle );
                                statement.bindLong( 14, record.activityExpiration );
                                statement.bindLong( 15, record.timestamp );
                                statement.bindLong( 16, gamesPlayed );
                                statement.bindLong( 17, 0L );
                                statement.bindLong( 18, 1L );
                                statement.bindLong( 19, changeTime > 0 ? 1L : 0L );
                                statement.bindLong( 20, changeTime );
                                statement.bindLong( 21, record.isKnow );
                                statement.bindLong( 22, record.knowEd );
                                statement.bindLong( 23, record.learnedDay );
                                statement.execute();
                            }
                            progressDb.database.setTransactionSuccessful();
                            }
                            finally {
                                statement.close();
                            }
                        }
                        finally {
                            if ( progressDb.database.inTransaction() ) {
                                progressDb.database.endTransaction();
                            }
                        }
                    }
                    // At stage 4, the host is told to update progress with 2, the language and 100
                    // once the record batches are written.
                    if ( this.stage == 4 ) {
                        this.host.updateProgress( 2, this.languageId, 100 );
                    }
                }
                else if ( progressDb != null ) {
                    // Alphabet progress is replaced for each topic and subtopic: the stored sum is
                    // read, and the rows are swapped for the new value only when that value is at
                    // least the sum.
                    try {
                        progressDb.database.beginTransaction();
                        for ( int i = 0; i < items.size(); i++ ) {
                            final WordProgress progress = (WordProgress)items.get( i );
                            // Null entries in the list are skipped.
                            if ( progress != null ) {
                                final int topicId = progress.topicId;
                                final int subtopicId = progress.subtopicId;
                                final float value = progress.progress;
                                final ContentValues values = new ContentValues();
                                values.put( "languageID", Integer.valueOf( this.languageId ) );
                                values.put( "TopicID", Integer.valueOf( topicId ) );
                                values.put( "SubtopicID", Integer.valueOf( subtopicId ) );
                                values.put( "GameID", zero );
                                values.put( "GameType", zero );
                                values.put( "Progress", Float.valueOf( value ) );
                                values.put( "DataTime", Long.valueOf( progress.dataTime ) );
                                values.put( "changed", zero );
                                // Example: stored rows that sum to 0.4 and a new value of 0.6 give
                                // max 0.6, so value >= max holds, the rows are deleted and one row
                                // with 0.6 is inserted; a new value of 0.3 leaves the stored rows
                                // untouched.
                                final Cursor cursor = progressDb.query( "Select SUM(Progress) from " + table + " where languageID = "
                                        + this.languageId + " and TopicID = " + topicId + " and SubtopicID = " + subtopicId );
                                if ( cursor != null ) {
                                    if ( cursor.getCount() > 0 ) {
                                        cursor.moveToFirst();
                                        final float max = Math.max( cursor.getFloat( 0 ), value );
                                        if ( value >= max ) {
                                            progressDb.execSql( "delete from " + table + " where languageID = " + this.languageId
                                                    + " and TopicID = " + topicId + " and SubtopicID = " + subtopicId );
                                            progressDb.insert( table, "", values );
                                        }
                                    }
                                    else {
                                        // A cursor with no rows, or a null cursor, leaves nothing
                                        // to compare, so the value is inserted directly.
                                        progressDb.insert( table, "", values );
                                    }
                                    cursor.close();
                                }
                                else {
                                    progressDb.insert( table, "", values );
                                }
                            }
                        }
                        progressDb.database.setTransactionSuccessful();
                    }
                    catch ( Exception ex ) {
                        // the batch is rolled back and the task reports failure
                        return Boolean.FALSE;
                    }
                    finally {
                        if ( progressDb.database.inTransaction() ) {
                            progressDb.database.endTransaction();
                        }
                    }
                }
            }
            return Boolean.TRUE;
        }
        catch ( Exception ex ) {
            return Boolean.FALSE;
        }
    }
    
    @Override
    public final void onPostExecute( final Object result ) {
        // doInBackground only returns TRUE or FALSE, so the unboxing below always gets a value.
        final Boolean b = (Boolean)result;
        if ( this.host.contextRef == null || this.host.contextRef.get() == null ) {
            return;
        }
        // Compares the stored timestamp for this language and type with one taken from the batch:
        // the last item after a successful write, the first item after a failed one, or 0 when
        // items is null or empty.
        final long timeStamp = AppPreferences.getTimeStamp( this.languageId, (Context)this.host.contextRef.get(), this.progressType );
        final boolean succeeded = b;
        long n2;
        final long n = n2 = 0L;
        if ( this.items != null ) {
            n2 = n;
            if ( !this.items.isEmpty() ) {
                // Example: items with timestamps 10 and 20 give 20 on success and 10 on failure;
                // with 5 stored, either value differs and triggers another pass.
                final int index = succeeded ? this.items.size() - 1 : 0;
                long timestamp;
                if ( this.progressType == 1 ) {
                    timestamp = ( (WordProgress)this.items.get( index ) ).timestamp;
                }
                else {
                    timestamp = ( (ItemProgressRecord)this.items.get( index ) ).timestamp;
                }
                n2 = timestamp;
            }
        }
        // A mismatch marks the host as still syncing; only a match creates the indexes below.
        if ( timeStamp != n2 ) {
            this.host.syncing = true;
        }
        else {
            if ( this.progressType == 2 ) {
                AppUtils.trackOldSuccessfulSyncTime();
            }
            String s;
            if ( this.progressType == 2 ) {
                s = "progressWords";
            }
            else if ( this.progressType == 1 ) {
                s = "progressAbc";
            }
            else {
                s = "progressPhrases";
            }
            final ProgressDatabaseHelper instance = ProgressDatabaseHelper.getInstance( (Context)this.host.contextRef.get() );
            // IF NOT EXISTS makes repeated calls harmless, so the indexes are requested on every
            // matching pass without checking first.
            instance.execSql( "CREATE INDEX IF NOT EXISTS " + s + "_wpIndex ON " + s + " (p_WP_ID)" );
            instance.execSql( "CREATE INDEX IF NOT EXISTS " + s + "_bestIndex ON " + s + " (gamesBestAnswerStatus)" );
            instance.execSql( "CREATE INDEX IF NOT EXISTS " + s + "_actStateIndex ON " + s + " (activityState)" );
        }
        // With items present, a mismatch saves the new timestamp, asks the host for another cloud
        // pass and ends here. With null items and a stored value other than 0, syncing is still
        // set, but control falls through to the loader below.
        if ( this.items != null && timeStamp != n2 ) {
            AppPreferences.setTimeStamp( this.languageId, this.progressType, n2, (Context)this.host.contextRef.get() );
            this.host.syncFromCloud( this.languageId, this.progressType, this.stage );
            return;
        }
        // Stage 4 with type 3 builds a new job state for phrase progress instead of starting the
        // loader directly.
        if ( this.stage == 4 && this.progressType == 3 ) {
            final ActivityState jobs = new ActivityState( (byte)2 );
            jobs.active = false;
            jobs.pendingItems = new ArrayList();
            this.host.jobs = jobs;
            // The adapter wrapping this task is set as the listener on the job's dismiss callback,
            // which is created only when it is missing.
            final CallbackAdapter callback = new CallbackAdapter( this );
            if ( jobs.dismissCallback == null ) {
                jobs.dismissCallback = new DismissCallback( (byte)6 );
            }
            ( (DismissCallback)jobs.dismissCallback ).listener = callback;
            final Context context = (Context)this.host.contextRef.get();
            final int languageId = this.languageId;
            final int progressType = this.progressType;
            final int stage = this.stage;
            // The job state keeps only a weak reference to the context.
            jobs.contextWeakRef = new WeakReference( context );
            final AuthUser signedInUser = ( (BaseAuthActivity)context ).getSignedInUser();
            AppUtils.hasUserAccess(context);
            // A signed-in user with access gets a PhraseProgressTask run with this task's
            // language, type and stage, after any progress or stats task the job already holds is
            // cancelled. Otherwise, startLoader is reached through the dismiss callback's
            // listener.
            if ( signedInUser != null && AppUtils.hasUserAccess(context) ) {
                jobs.ownerUid = AppUtils.getUserUid( context, signedInUser );
                jobs.prefs = new PrefsHelper((byte)20);
                jobs.helper = new ByteValue2( (byte)9 );
                if ( jobs.progressTask != null ) {
                    ( (PhraseProgressTask)jobs.progressTask ).cancel( true );
                }
                if ( jobs.statsTask != null ) {
                    ( (ProgressStatsTask)jobs.statsTask ).cancel( true );
                }
                jobs.progressTask = new PhraseProgressTask( jobs );
                ( (PhraseProgressTask)jobs.progressTask ).execute( new Integer[] { languageId, progressType, stage } );
            }
            else if ( jobs.dismissCallback != null && ( (DismissCallback)jobs.dismissCallback ).listener != null ) {
                ( (ProgressSyncTask)( (CallbackAdapter)( (DismissCallback)jobs.dismissCallback ).listener ).wrapped ).startLoader( progressType );
            }
        }
        else {
            // Every other stage and type combination starts the loader directly for the current
            // progress type.
            this.startLoader( this.progressType );
        }
    }
}
