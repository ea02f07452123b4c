/*
 * Background thread that replaces one course's stored challenge words and then decides the next
 * step. run opens the challenge database, and if there is no SQLiteDatabase handle it reports a
 * generic error to the host. Otherwise one transaction deletes the course's rows and inserts each
 * word entry, then the course's word id is looked up. A zero id asks the callback to download the
 * next challenge index; a non-zero id saves the title and timestamp and has the main activity's UI
 * thread open the challenge. The same follow-up also runs when the write throws, before the error
 * is rethrown.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;

import java.util.ArrayList;

public final class WordsSaveThread extends Thread {
    public final ChallengeWords callback;
    public final BaseActivity session;
    public final int courseId;
    /**
     * Each element is an int[] with at least three values.
     */
    public final ArrayList words;
    /**
     * The download index this batch came from; a zero word id leads to a request for
     * challengeIndex + 1.
     */
    public final int challengeIndex;
    /**
     * Stored as the course's challenge month date once a non-zero word id is found.
     */
    public final long timestamp;

    public WordsSaveThread(ChallengeWords callback, BaseActivity session, int courseId, ArrayList words, int challengeIndex, long timestamp) {
        super();
        this.callback = callback;
        this.session = session;
        this.courseId = courseId;
        this.words = words;
        this.challengeIndex = challengeIndex;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        long timestamp = this.timestamp;
        int challengeIndex = this.challengeIndex;
        ArrayList words = this.words;
        int courseId = this.courseId;
        BaseActivity activity = this.session;
        FavoritesDatabase database = FavoritesDatabase.getChallengeDatabase(activity);
        SQLiteDatabase db = database.database;
        ChallengeWords callback = this.callback;
        // With no database handle nothing is written, and only the error report at the end runs.
        if (db != null) {
            SQLiteStatement statement = null;
            try {
                // The delete runs inside the transaction; if it fails, the failure is logged and
                // the inserts still run.
                database.database.beginTransaction();
                String sql = "Delete from words where courseID = " + courseId;
                if (database.isDatabaseOpen()) {
                    try {
                        database.database.execSQL(sql);
                    } catch (SQLiteException e1) {
                        AppUtils.logException(e1);
                    }
                }
                // One compiled statement is reused for every row, and clearBindings resets it
                // between rows.
                statement = database.database.compileStatement("INSERT INTO words (courseID, challengeID, day, wordID) Values (?,?,?,?)");
                for (int i = 0; i < words.size(); i++) {
                    int[] entry = (int[]) words.get(i);
                    statement.clearBindings();
                    // Column order differs from entry order: entry[1] goes to challengeID,
                    // entry[0] to day and entry[2] to wordID.
                    statement.bindLong(1, courseId);
                    statement.bindLong(2, entry[1]);
                    statement.bindLong(3, entry[0]);
                    statement.bindLong(4, entry[2]);
                    statement.execute();
                }
                // This is the try's last step, so any throw before it leaves the transaction
                // unmarked, and endTransaction then rolls back the delete and the inserts.
                database.database.setTransactionSuccessful();
            } catch (Throwable e1) {
                // statement is still null if the failure came before compileStatement, which is
                // why it is checked.
                if (database.database.inTransaction()) {
                    database.database.endTransaction();
                }
                if (statement != null) {
                    statement.close();
                }
                // The normal follow-up runs here as well, against whatever the rolled-back
                // database now holds, and then the original Throwable is rethrown.
                int challengeId = ChallengeWords.findCourseWordId(activity, courseId);
                if (challengeId != 0) {
                    String title = AppUtils.challengeTitle(courseId, activity, challengeId);
                    if (title != null) {
                        AppPreferences.saveChallengeTitle(challengeId, activity, title.toLowerCase());
                    }
                    AppPreferences.setChallengeMonthDate(activity, courseId, timestamp);
                    TaggedDelegate3 listener = (TaggedDelegate3) callback.delegate;
                    if (listener != null) {
                        SqliteSchemaHelper host = (SqliteSchemaHelper) listener.target;
                        if (host != null) {
                            Logger7.getInstance().log("Challenge-> onDownloaded: checkAndOpenChallenge");
                            ((MainActivity) host.secondary).runOnUiThread(new DownloadRunnable(host, (byte) 1));
                        }
                    }
                } else {
                    callback.downloadWords(courseId, challengeIndex + 1, activity);
                }
                throw e1;
            }
            statement.close();
            // Ending the transaction here commits it, since it was marked successful.
            if (database.database.inTransaction()) {
                database.database.endTransaction();
            }
            // A zero id sends the callback on to challengeIndex + 1 for the same course; any other
            // id finishes this course here.
            int challengeId = ChallengeWords.findCourseWordId(activity, courseId);
            if (challengeId == 0) {
                callback.downloadWords(courseId, challengeIndex + 1, activity);
            } else {
                // The title is stored in lower case and skipped when null; the month date is
                // stored either way.
                String title = AppUtils.challengeTitle(courseId, activity, challengeId);
                if (title != null) {
                    AppPreferences.saveChallengeTitle(challengeId, activity, title.toLowerCase());
                }
                AppPreferences.setChallengeMonthDate(activity, courseId, timestamp);
                TaggedDelegate3 listener = (TaggedDelegate3) callback.delegate;
                if (listener != null) {
                    SqliteSchemaHelper host = (SqliteSchemaHelper) listener.target;
                    if (host != null) {
                        // The activity is reached through runOnUiThread because this code runs on
                        // the worker thread.
                        Logger7.getInstance().log("Challenge-> onDownloaded: checkAndOpenChallenge");
                        ((MainActivity) host.secondary).runOnUiThread(new DownloadRunnable(host, (byte) 1));
                    }
                }
            }
        } else {
            // If there is no listener or no host, the failure goes unreported.
            TaggedDelegate3 listener = (TaggedDelegate3) callback.delegate;
            if (listener != null) {
                SqliteSchemaHelper host = (SqliteSchemaHelper) listener.target;
                if (host != null) {
                    host.onDownloadError(activity.getResources().getString(R.string.promo_code_result_unexpected_error_code));
                }
            }
        }
    }
}
