/*
 * Runs one of two background jobs, chosen by the type byte that the constructor sets. Type 0
 * downloads a URL into a file and hands the file to a FileConsumer when the download succeeded.
 * Type 1 recomputes per-subtopic dashboard progress for a course and app, stores it in the
 * dashboardProgress table and returns the rows. doInBackground and onPostExecute both branch on
 * the same type. The job's inputs sit in primary and secondary (a URL and destination file, or a
 * weak activity reference and topic ids), and callback receives the result. Membership in
 * CrashReporter.reportedObjects makes the download path stop early.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Multipurpose background task shim.
 */
public final class BackgroundTask extends AsyncTask {

    /**
     * 0 selects the download job and 1 the progress job; any value other than 0 takes the progress
     * branch.
     */
    public final byte type;
    public final Object primary;
    public final Serializable secondary;
    /**
     * The download constructor sets this to a FileConsumer. onPostExecute reads it as a
     * MultiActionHandler for the progress job, and the progress constructor does not set it.
     */
    public Object callback;

    // As AsyncTask's own future reads it: whether the task body ran (then it delivers its own result).
    public final java.util.concurrent.atomic.AtomicBoolean cancelled = new java.util.concurrent.atomic.AtomicBoolean();
    public final java.util.concurrent.atomic.AtomicBoolean invoked = new java.util.concurrent.atomic.AtomicBoolean();

    // The result of the task body goes to onPostExecute on the main thread.
    public final void postResult(Object result) {
        finish(result);
    }

    // A result the task body did not deliver goes to onPostExecute on the main thread.
    public final void finish(Object result) {
        // Each call creates a new Handler on the main looper, so onPostExecute runs later on the
        // main thread, not inside this call.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> onPostExecute(result));
    }

    public BackgroundTask(final String url, final File destination, final FileConsumer callback) {
        this.type = 0;
        this.primary = url;
        this.secondary = destination;
        this.callback = callback;
    }

    public BackgroundTask(final BaseActivity activity, final ArrayList wordIds) {
        this.type = 1;
        this.primary = new WeakReference(activity);
        this.secondary = wordIds;
        if (this.getStatus() == Status.RUNNING) this.cancel(true);
    }

    /**
     * Returns true once the body has been read and written, and false when fewer bytes arrived
     * than the reported length or any Exception occurred. It returns null when the task is already
     * in CrashReporter.reportedObjects or when a non-Exception Throwable is reported. args are
     * ignored; the URL and the target file come from primary and secondary.
     */
    public final Boolean downloadFile(final String... args) {
        if (CrashReporter.reportedObjects.contains(this)) return null;

        try {
            if (CrashReporter.reportedObjects.contains(this)) return null;
            try {
                try {
                    final URL url = new URL((String) this.primary);
                    // The connection is used only to read the content length; the body is read
                    // through a separate stream opened by FirebasePerfUrlConnection.openStream.
                    final URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    // URLConnection reports -1 when the server gives no length.
                    final int contentLength = connection.getContentLength();

                    final DataInputStream dis = new DataInputStream(FirebasePerfUrlConnection.openStream(url));
                    final ByteArrayOutputStream received = new ByteArrayOutputStream();
                    final byte[] chunk = new byte[8192];
                    int read;
                    try {
                        // Reads in 8 KB chunks until the stream reports end of data (-1).
                        while ((read = dis.read(chunk)) != -1) {
                            received.write(chunk, 0, read);
                        }
                    } finally {
                        dis.close();
                    }

                    final byte[] client = received.toByteArray();
                    // Example: a reported length of 1000 with 900 bytes received returns false and
                    // writes nothing. With no reported length (-1), any amount is accepted.
                    if (contentLength >= 0 && client.length < contentLength) {
                        return false;
                    }
                    // If more bytes arrived than reported, only the reported count is written;
                    // 1200 received against a length of 1000 writes 1000 bytes.
                    final int length = contentLength >= 0 ? contentLength : client.length;

                    // FileOutputStream replaces any existing content of the destination file.
                    final DataOutputStream fos = new DataOutputStream(new FileOutputStream((File) this.secondary));
                    try {
                        fos.write(client, 0, length);
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }
            } catch (Throwable t) {
                CrashReporter.report(this, t);
                return null;
            }
        } catch (Throwable cr) {
            CrashReporter.report(this, cr);
            return null;
        }
    }

    @Override
    public final Object doInBackground(final Object[] args) {

        switch (this.type) {
            case 0: {
                if (CrashReporter.reportedObjects.contains(this)) return null;
                try {
                    if (CrashReporter.reportedObjects.contains(this)) return null;
                    try {
                        // The cast needs the execute arguments to be a String[], even though
                        // downloadFile does not read them.
                        return this.downloadFile((String[]) args);
                    } catch (Throwable t) {
                        CrashReporter.report(this, t);
                        return null;
                    }
                } catch (Throwable t) {
                    CrashReporter.report(this, t);
                    return null;
                }
            }
            default: {
                // For the progress job, the arguments must be an Integer[] with the course id at
                // index 0 and the app id at index 1.
                final int courseID = ((Integer[]) args)[0];
                final int appID = ((Integer[]) args)[1];
                // App ids 0 and 1 do no work and return null. App id 2 reads the words database,
                // and every other id reads the phrase database.
                if (appID != 0 && appID != 1) {
                    // Event 104 marks the start; event 105 is posted after the work, but only if
                    // no exception escapes to the outer catch.
                    EventHelper.post(appID, 104, EventBus.getDefault());

                    final ArrayList wordIds = (ArrayList) this.secondary;
                    final WeakReference mContext = (WeakReference) this.primary;
                    final ArrayList<DashboardProgressRow> results = new ArrayList<>();

                    try {
                        LevelStateStore levStore = new LevelStateStore((Context) mContext.get());
                        // This string is spliced unquoted into SQL IN clauses below, so it must be
                        // a comma-separated id list.
                        String levelsString = levStore.getUnlockedLevelIdsFiltered(appID);
                        ProgressStatsTask task = new ProgressStatsTask((Context) mContext.get(), courseID);
                        Counter counter = new Counter(task, (byte) 27);
                        List<int[]> flatPairs = new ArrayList<>();

                        // With no ids given, the IN clause uses this subquery and so covers every
                        // topic.
                        String topicsString = "Select TopicId from topics";

                        if (wordIds != null && !wordIds.isEmpty()) {
                            StringBuilder builder = new StringBuilder();
                            Iterator iter = wordIds.iterator();
                            while (iter.hasNext()) {
                                builder.append(((Integer) iter.next()).intValue()).append(",");
                            }
                            // Drops the trailing comma, so ids 3 and 7 become "3,7".
                            topicsString = builder.substring(0, builder.length() - 1);
                        }

                        // Yields each distinct TopicID and SubtopicID pair from the unlocked
                        // levels of the chosen topics.
                        Cursor pairs = (appID == 2 ?
                                WordsDatabaseHelper.getInstance((Context) mContext.get()) : PhraseDatabase.getInstance((Context) mContext.get()))
                                .rawQuery("Select TopicID, SubtopicID from Groups where TopicID in (" +
                                        topicsString + ") and levelID in (" +
                                        levelsString + ") group by TopicID, SubtopicID");
                        if (pairs != null) {
                            if (pairs.getCount() > 0) {
                                pairs.moveToFirst();
                                while (!pairs.isAfterLast()) {
                                    int[] pair = new int[2];
                                    pair[0] = pairs.getInt(0);
                                    pair[1] = pairs.getInt(1);
                                    flatPairs.add(pair);
                                    pairs.moveToNext();
                                }
                            }
                            pairs.close();
                        }


                        // When no pairs were found, the dashboard database is left untouched.
                        if (!flatPairs.isEmpty()) {
                            DashboardDbHelper dhp = DashboardDatabaseFactory.getInstance((Context) mContext.get());
                            if (dhp != null) {
                                boolean milestoneReached = false;
                                try {
                                    // Everything up to setTransactionSuccessful commits together,
                                    // or not at all.
                                    dhp.database.beginTransaction();
                                    // Existing rows for these topics are removed first, so
                                    // subtopics that are no longer returned do not keep stale
                                    // progress.
                                    dhp.execSql("DELETE FROM dashboardProgress WHERE courseId = " + courseID
                                            + " AND appId = " + appID + " AND topicId IN (" + topicsString + ")");
                                    for (final int[] flatPair : flatPairs) {
                                        DashboardProgressRow row = new DashboardProgressRow();
                                        int topicID = flatPair[0];
                                        int subtopicID = flatPair[1];
                                        // The result holds three values indexed by progress type 0
                                        // to 2; that index is stored in the type column.
                                        float[] progress = counter.computeProgress(appID, topicID, subtopicID,
                                                levelsString);

                                        if (progress[0] > 0 || progress[1] > 0 || progress[2] > 0) {
                                        }

                                        row.courseId = courseID;
                                        row.appId = appID;
                                        row.topicId = topicID;
                                        row.subtopicId = subtopicID;
                                        row.progress = progress;
                                        results.add(row);

                                        // Writes one row per type whose value is not negative; a
                                        // negative value skips that type.
                                        for (int i = 0; i < 3; i++) {
                                            if (progress[i] >= 0) {
                                                ContentValues values = new ContentValues();
                                                values.put("courseId",
                                                        row.courseId);
                                                values.put("appId",
                                                        row.appId);
                                                values.put("topicId",
                                                        row.topicId);
                                                values.put("subtopicId",
                                                        row.subtopicId);
                                                values.put("type", i);
                                                values.put("progress",
                                                        progress[i]);
                                                String whereClause = "courseId = ? AND appId = ? AND topicId = ? AND subtopicId = ? AND type = ? ";
                                                String[] whereArgs = new String[]{
                                                        String.valueOf(row.courseId),
                                                        String.valueOf(row.appId),
                                                        String.valueOf(row.topicId),
                                                        String.valueOf(row.subtopicId),
                                                        String.valueOf(i)};
                                                dhp.ensureOpen();
                                                try {
                                                    // Updates first and inserts only when no row
                                                    // matched, keeping one row per course, app, topic,
                                                    // subtopic and type.
                                                    if (dhp.database.update("dashboardProgress", values, whereClause, whereArgs) == 0) {
                                                        dhp.database.insert("dashboardProgress", null, values);
                                                    }
                                                } catch (Exception s) {
                                                    // A failed row is logged, and the loop goes on with
                                                    // the remaining types and pairs.
                                                    AppUtils.logSqlException(s);
                                                }
                                            }
                                        }
                                        // Notification 49 is scheduled at most once per run, for
                                        // the first subtopic whose three progress values are all
                                        // above zero.
                                        if (!milestoneReached &&
                                                progress[0] > 0 &&
                                                progress[1] > 0 &&
                                                progress[2] > 0) {
                                            Context context = (Context) mContext.get();
                                            if (context != null && InAppNotifier.canShowNotification(0, context, 49))
                                                InAppNotifier.scheduleNotification(49, 0L, context);
                                            milestoneReached = true;
                                        }
                                    }
                                    dhp.execSql("CREATE INDEX IF NOT EXISTS indexTopic on dashboardProgress (topicId)");

                                    dhp.execSql("CREATE INDEX IF NOT EXISTS indexSubtopic on dashboardProgress (subtopicId)");

                                    dhp.database.setTransactionSuccessful();
                                } catch (Exception e) {
                                    AppUtils.logSqlException(e);
                                } finally {
                                    // Ending a transaction without setTransactionSuccessful rolls
                                    // it back, so an exception here discards the delete and every
                                    // write.
                                    if (dhp.database.inTransaction())
                                        dhp.database.endTransaction();
                                }
                            }
                        }

                        // Also posted when no pairs were found; skipped when an exception reaches
                        // the outer catch.
                        EventBus.getDefault().post(new DashboardEvent(appID, 105));
                    } catch (Exception s) {
                    }
                    // Rows collected before a failure are still returned.
                    return results;
                }
                return null;
            }
        }
    }

    @Override
    public final void onPostExecute(final Object rs) {
        switch (this.type) {
            case 0: {
                if (CrashReporter.reportedObjects.contains(this)) return;
                try {
                    if (CrashReporter.reportedObjects.contains(this)) return;
                    // A null result, as downloadFile can return, fails to unbox here; the outer
                    // catch reports that to CrashReporter.
                    final boolean success = (Boolean) rs;
                    if (!CrashReporter.reportedObjects.contains(this) && !CrashReporter.reportedObjects.contains(this) && success) {
                        try {
                            ((FileConsumer) this.callback).accept((File) secondary);
                        } catch (Throwable t) {
                            CrashReporter.report(this, t);
                        }
                    }
                } catch (Throwable t) {
                    CrashReporter.report(this, t);
                }
                return;
            }
            default: {
                ArrayList passedIDs = (ArrayList) rs;
                MultiActionHandler handler = (MultiActionHandler) callback;
                if (handler != null) {
                    // Only a non-null handler with a non-null target is notified; the result list
                    // is not passed on.
                    CompletionCallback listener = ((CompletionCallback) handler.target);
                    if (listener != null)
                        listener.onComplete();
                }
                return;
            }
        }
    }
}
