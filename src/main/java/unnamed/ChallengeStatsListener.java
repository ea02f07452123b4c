/*
 * Merges downloaded challenge statistics for one user and course into the local challenge database
 * when a remote query succeeds. For each document whose course_id matches, it reads the counters
 * with zero defaults and combines them with the local progress row, mostly by keeping the larger
 * value. It then updates that row or inserts a new one. When a last_change time is present, it is
 * saved as the course's last change. After the loop it can tell the repository's delegate target
 * to open the challenge.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ChallengeStatsListener implements OnSuccessListener {

    public final ChallengeWords repository;
    public final Context context;
    public final int courseId;
    public final String userId;
    public final boolean notifyOnFinish;

    public ChallengeStatsListener(ChallengeWords repository, Context context, int courseId, String userId, boolean notifyOnFinish) {
        this.repository = repository;
        this.context = context;
        this.courseId = courseId;
        this.userId = userId;
        this.notifyOnFinish = notifyOnFinish;
    }


    @Override
    public final void onSuccess(Object o) {
        // The callback argument is cast to QueryResult; any other type throws here, outside the
        // per-document try.
        QueryResult result = (QueryResult) o;
        result.getDocuments().toString();
        AppPreferences.getChallengeLastChanges(this.context, this.courseId);
        int index = 0;

        // The size is read once, before the loop starts.
        for (int size = result.getDocuments().size(); index < size; ++index) {
            Object document = result.getDocuments().get(index);
            DocumentSnapshot2 snapshot = (DocumentSnapshot2) document;
            if (snapshot != null && snapshot.getData() != null) {

                Map stat = snapshot.getData();

                // Documents with no course_id or with another course are skipped. A course_id that
                // is not an integer throws here, before the try, and ends the whole callback.
                if (stat.get("course_id") == null || Integer.parseInt(String.valueOf(stat.get("course_id"))) != this.courseId) {
                    continue;
                }

                // Inside this block any parse or cast failure is logged and skips only this
                // document.
                try {
                    int playedVal;
                    int guessedVal;

                    // Values go through String.valueOf, so Integer, Long or numeric-string values
                    // all parse. A missing field counts as 0.
                    if (stat.get("played") != null) {
                        playedVal = Integer.parseInt(String.valueOf(stat.get("played")));
                    } else {
                        playedVal = 0;
                    }

                    if (stat.get("guessed") != null) {
                        guessedVal = Integer.parseInt(String.valueOf(stat.get("guessed")));
                    } else {
                        guessedVal = 0;
                    }

                    int rowVal = stat.get("row") != null ? Integer.parseInt(String.valueOf(stat.get("row"))) : 0;

                    int daysVal;

                    if (stat.get("l_day") != null) {
                        daysVal = Integer.parseInt(String.valueOf(stat.get("l_day")));
                    } else {
                        daysVal = 0;
                    }

                    int wordsVal;
                    if (stat.get("l_word") != null) {
                        wordsVal = Integer.parseInt(String.valueOf(stat.get("l_word")));
                    } else {
                        wordsVal = 0;
                    }

                    // If last_change holds some other type, this cast throws and the document is
                    // skipped.
                    FirestoreTimestamp time = (FirestoreTimestamp) snapshot.get("last_change");


                    List<Long> statsArray;

                    if (snapshot.get("stats") != null) {
                        statsArray = (List<Long>) snapshot.get("stats");
                    } else {
                        statsArray = new ArrayList<>();
                    }

                    List<String> triesArray;

                    if (snapshot.get("l_tries") != null) {
                        triesArray = (List<String>) snapshot.get("l_tries");
                    } else {
                        triesArray = new ArrayList<String>();
                    }

                    // six per-try counters, all zero when nothing was stored
                    if (statsArray == null || statsArray.isEmpty()) {
                        statsArray = new ArrayList<>();

                        int j = 0;


                        // The post-increment runs the body for j = 0 through 5, which adds exactly
                        // six zeros.
                        while ((j++) < 6) {
                            statsArray.add((long) 0);
                        }
                    }

                    List<String> localTriesResult;


                    if (triesArray == null) {
                        localTriesResult = new ArrayList<String>();
                    } else {
                        localTriesResult = triesArray;
                    }


                    // A null result is treated as "no local row", and that choice decides both the
                    // merge below and update versus insert.
                    ParamsHolder localParams = ChallengeWords.loadProgress(courseId, context, userId);
                    statsArray.size();


                    int syncVal = 1;

                    if (localParams != null) {
                        // Word progress is merged only when both sides are on the same word. The
                        // local tries list replaces the remote one when it is at least as long,
                        // and the later day wins. For example, with 2 remote tries and 3 local
                        // ones, the 3 local tries are kept.
                        if (wordsVal == localParams.lastWordId) {
                            if (localTriesResult.size() <= localParams.splitValues().size()) {
                                wordsVal = localParams.lastWordId;
                            }

                            if (localTriesResult.size() <= localParams.splitValues().size()) {
                                localTriesResult = localParams.splitValues();
                            }

                            daysVal = Math.max(daysVal, localParams.lastDay);
                        }

                        // Counters never decrease: remote played 10 and local played 12 give 12.
                        playedVal = Math.max(playedVal, localParams.played);
                        guessedVal = Math.max(guessedVal, localParams.guessed);
                        rowVal = Math.max(rowVal, localParams.inRow);

                        // Indexes 0 to 5 must exist here. A stored stats list with fewer than six
                        // entries throws and the document is skipped.
                        statsArray.set(0, Math.max(statsArray.get(0), localParams.try1));
                        statsArray.set(1, Math.max(statsArray.get(1), localParams.try2));
                        statsArray.set(2, Math.max(statsArray.get(2), localParams.try3));
                        statsArray.set(3, Math.max(statsArray.get(3), localParams.try4));
                        statsArray.set(4, Math.max(statsArray.get(4), localParams.try5));
                        statsArray.set(5, Math.max(statsArray.get(5), localParams.try6));

                        // The sync column takes the local sync value, or 1 when there is no local
                        // row.
                        syncVal = localParams.sync;
                    }

                    // The merged tries list is flattened to text for the lastTries column.
                    String triesText = ChallengeWords.convertTriesToString(localTriesResult);

                    ContentValues challengeVal = new ContentValues();
                    challengeVal.put("userID", userId);
                    challengeVal.put("courseID", courseId);
                    challengeVal.put("played", playedVal);
                    challengeVal.put("guessed", guessedVal);
                    challengeVal.put("inRow", rowVal);
                    challengeVal.put("try1", statsArray.get(0));
                    challengeVal.put("try2", statsArray.get(1));
                    challengeVal.put("try3", statsArray.get(2));
                    challengeVal.put("try4", statsArray.get(3));
                    challengeVal.put("try5", statsArray.get(4));
                    challengeVal.put("try6", statsArray.get(5));
                    challengeVal.put("lastDay", daysVal);
                    challengeVal.put("lastWordID", wordsVal);
                    challengeVal.put("lastTries", triesText);
                    challengeVal.put("sync", syncVal);

                    FavoritesDatabase db = FavoritesDatabase.getChallengeDatabase(context);

                    // The existing row is updated with whereArgs given in the order userId, then
                    // course id.
                    if (localParams != null) {
                        String courseIdStr = String.valueOf(courseId);
                        String[] whereArgs = new String[]{userId, courseIdStr};
                        db.updateProgress(challengeVal, whereArgs);
                    } else {
                        db.insertProgress(challengeVal);
                    }


                    // This step comes after the write, so if the write throws, the last-change
                    // time is not advanced.
                    if (time != null) {
                        AppPreferences.setChallengeLastChanges(courseId, time.toDate().getTime(), context);
                    }

                } catch (Exception e) {
                    Logger7.getInstance().log("Challenge-> downloadChallengeStats Exception: " + e.getMessage());
                    e.toString();
                }


            }
        }

        // Runs after every document has been processed, even if some of them failed. The challenge
        // opens only when both the delegate and its target are non-null.
        if (notifyOnFinish) {

            TaggedDelegate3 dialog = (TaggedDelegate3)repository.delegate;
            if(dialog!=null){
                SqliteSchemaHelper challengeActivity=(SqliteSchemaHelper) dialog.target;
                if(challengeActivity!=null){
                    challengeActivity.checkAndOpenChallenge();
                }
            }
        }



    }

}
