package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

/**
 * The course's achievements document (app/c_v1/u/<uid>/ac/<course id>) has been read (CourseSyncThread type 0): for
 * each achievement row (words, sentences, streak, time) the higher level wins. A higher cloud level is kept on the
 * device; when the device is ahead, the higher levels are merged into the document.
 */
public final class CourseScoresSyncListener implements OnSuccessListener {
    static final String[] FIELDS = {"words", "sentences", "streak", "time"};

    public final CourseSyncThread thread;
    public final int[] levels;
    public final FirebaseFirestore firestore;
    public final String userUid;

    public CourseScoresSyncListener(CourseSyncThread thread, int wordsLevel, int sentencesLevel, int streakLevel, int timeLevel,
                                    FirebaseFirestore firestore, String userUid) {
        this.thread = thread;
        this.levels = new int[]{wordsLevel, sentencesLevel, streakLevel, timeLevel};
        this.firestore = firestore;
        this.userUid = userUid;
    }

    @Override
    public void onSuccess(Object document) {
        Context context = thread.context;
        Map data = document instanceof DocumentSnapshot2 ? ((DocumentSnapshot2) document).getData() : null;
        HashMap<String, Object> upload = new HashMap<>();
        boolean deviceAhead = false;
        for (int i = 0; i < FIELDS.length; i++) {
            Object value = data != null ? data.get(FIELDS[i]) : null;
            int cloud = value instanceof Number ? ((Number) value).intValue() : 0;
            if (cloud > levels[i]) {
                // Words and sentences are kept per course, streak and time under course 0.
                AppPreferences.setAchievementLevel(i < 2 ? thread.courseId : 0, context, i + 1, cloud);
            } else if (levels[i] > cloud) {
                deviceAhead = true;
            }
            upload.put(FIELDS[i], Math.max(cloud, levels[i]));
        }
        if (deviceAhead) {
            firestore.collection("app").document("c_v1").collection("u").document(userUid).collection("ac")
                    .document(String.valueOf(thread.courseId)).set(upload, MergeOption.MERGE);
        }
    }
}
