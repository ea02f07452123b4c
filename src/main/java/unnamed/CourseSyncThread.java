/*
 * Runs one of three background jobs, chosen by the type byte. Type 0 reads course and typing
 * scores from preferences and requests the user's course document from Firestore, handing the
 * scores to a success listener. Type 1 uploads unsynced per-day durations and the course streak to
 * the realtime database. Any other type looks for a newly earned achievement and queues an end
 * screen on the activity. Types 0 and 1 stop early when no user is signed in, and type 1 also
 * stops when the user lacks access.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import com.norvotix.activities.baseGames.wpActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CourseSyncThread extends Thread
{
    public final Context context;
    public final int courseId;
    public final byte type;

    /**
     * The first argument is ignored. For type 1 the context must be a BaseAuthActivity, and for
     * any type other than 0 and 1 it must be a wpActivity.
     */
    public CourseSyncThread(Object obj, Context context, int courseId, byte type)
    {
        this.type = type;
        this.context = context;
        this.courseId = courseId;
    }

    /**
     * Fixes the type at 2, so run takes the default branch and the activity also serves as the
     * context.
     */
    public CourseSyncThread(wpActivity activity, int courseId)
    {
        this.type = 2;
        this.context = activity;
        this.courseId = courseId;
    }

    @Override
    public void run()
    {
        switch (type)
        {
            case 0: {
                final AccountUser firebaseUser = FirebaseAuth.getInstance().d();
                if (firebaseUser == null) return;

                final String userUid = AppUtils.getUserUid(context, firebaseUser);

                // Levels 1 and 2 are read for this course, while levels 3 and 4 always use course
                // id 0.
                int lastScore = PrefsHelper.getAchievementLevel(courseId, context, 1);
                int totalScore = PrefsHelper.getAchievementLevel(courseId, context, 2);
                int typingLastScore = PrefsHelper.getAchievementLevel(0, context, 3);
                int typingTotalScore = PrefsHelper.getAchievementLevel(0, context, 4);

                final FirebaseFirestore firestoreDb = FirebaseFirestore.b();
                // The path is built from app, c_v1, u, the user uid, ac and the course id. c()
                // starts the request, and the success listener receives the local scores, the
                // database and the uid.
                firestoreDb.a("app").h("c_v1").b("u").h(userUid).b("ac").h(String.valueOf(courseId)).c()
                        .addOnSuccessListener(new CourseScoresSyncListener(this, lastScore, totalScore, typingLastScore, typingTotalScore, firestoreDb, userUid));
            } break;
            case 1: {
                final FeatureConstants featureConstants = new FeatureConstants((byte) 20);
                final AccountUser firebaseUser = ((BaseAuthActivity) context).getSignedInUser();

                if (firebaseUser == null || !AppUtils.hasUserAccess(context)) {
                    return;
                }
                final DatabaseFactory firebaseDatabase = DatabaseFactory.a();

                List<long[]> cycles30s = new ArrayList<>();

                // Only rows with sync = 0 are picked, grouped to one row per day and ordered from
                // the earliest day.
                String query = "Select cycle, day, duration from inGameDuration " +
                        "where courseID = " + courseId + " and sync = 0 group by day order by day ASC";

                // A null cursor skips collection, and a cursor that is not null is closed after it
                // is read.
                Cursor c = DatabaseHelper.getInstance(context).rawQuery(query);
                if (c != null) {
                    if (c.getCount() > 0) {
                        c.moveToFirst();
                        while (!c.isAfterLast()) {
                            long[] itemCycle = new long[3];
                            // Each entry holds the cycle, the day and the duration in that order.
                            // The cycle becomes the key segment of the upload paths.
                            itemCycle[0] = c.getInt(0);
                            itemCycle[1] = c.getLong(1);
                            // a day's duration is capped at 20 hours (in ms)
                            itemCycle[2] = Math.min(72000000L, c.getLong(2));

                            cycles30s.add(itemCycle);
                            c.moveToNext();
                        }
                    }
                    c.close();
                }
                if (!cycles30s.isEmpty()) {
                    final DatabaseReference refDownloadedDuration = firebaseDatabase.c("v1")
                            .O("users")
                            .O(AppUtils.getUserUid(context, firebaseUser))
                            .O("an")
                            .O("ds")
                            .O("d")
                            .O(String.valueOf(courseId));

                    // One multi-path update is sent per day, and each completion listener receives
                    // that day's update map, entry and reference.
                    for (final long[] cycleData : cycles30s)  {

                        final Map<String, Object> updates = new HashMap<>();
                        updates.put("/" + cycleData[0] + "/da/", cycleData[1]);
                        // Duration is sent in whole seconds, so a capped 72000000 ms becomes 72000
                        // and 1999 ms becomes 1.
                        updates.put("/" + cycleData[0] + "/du/", cycleData[2] / 1000L);
                        updates.put("/" + cycleData[0] + "/ed/", DeleteMarker.a);

                        refDownloadedDuration.Q(updates).addOnCompleteListener(new DurationSyncCompleteListener(this, updates, featureConstants, refDownloadedDuration, cycleData));
                    }
                }

                // Holds best, last, last_day and total_d. Negative stored values become 0, and the
                // array stays all zero when no unsynced row exists.
                final int[] streakValues = new int[4];

                query = "Select best, last, last_day, total_d from streak where course = " + courseId + " and sync = 0 ";

                c = DatabaseHelper.getInstance(context).rawQuery(query);

                if (c != null) {
                    if (c.getCount() > 0) {
                        c.moveToFirst();
                        // Only the first matching row is read.
                        streakValues[0] = Math.max(0, c.getInt(0));
                        streakValues[1] = Math.max(0, c.getInt(1));
                        streakValues[2] = Math.max(0, c.getInt(2));
                        streakValues[3] = Math.max(0, c.getInt(3));
                    }
                    c.close();
                }

                // The streak is uploaded only when best or last is positive. Values in last_day or
                // total_d alone do not trigger it.
                if (streakValues[0] > 0 || streakValues[1] > 0) {
                    final DatabaseReference refDownloadedStreak = firebaseDatabase.c("v1")
                            .O("users")
                            .O(AppUtils.getUserUid(context, firebaseUser))
                            .O("an")
                            .O("ds")
                            .O("s")
                            .O(String.valueOf(courseId));

                    refDownloadedStreak.l(new MultiTypeHolder3(this, streakValues, (byte) 1));
                }
            }
            break;
            default:
                // The cast requires a wpActivity, so a BaseAuthActivity passed with an unknown
                // type would fail here.
                final wpActivity activity = (wpActivity) context;
                // achievementData is assigned even when the result is null. The screen is only pushed to
                // history for a non-null result.
                if ((activity.achievementData = PrefsHelper.findNewAchievement(activity, courseId)) != null) {
                    activity.endScreens.add(35);
                }
                break;
        }
    }
}
