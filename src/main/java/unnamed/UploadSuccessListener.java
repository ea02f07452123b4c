package unnamed;

import android.content.ContentValues;
import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * The daily challenge's progress row of a course reached the cloud (ChallengeWords.uploadProgress): the local row is
 * marked synced (sync 1), so it is not pushed again until it changes, and the time of the change is kept.
 */
public final class UploadSuccessListener implements OnSuccessListener {
    public final ChallengeWords owner;
    public final FirebaseFirestore firestore;
    public final String userUid;
    public final int courseId;
    public final Context context;

    public UploadSuccessListener(ChallengeWords owner, FirebaseFirestore firestore, String userUid, int courseId, Context context) {
        this.owner = owner;
        this.firestore = firestore;
        this.userUid = userUid;
        this.courseId = courseId;
        this.context = context;
    }

    @Override
    public void onSuccess(Object result) {
        if (context == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("sync", 1);
        try {
            FavoritesDatabase.getChallengeDatabase(context).updateProgress(values, new String[]{userUid, String.valueOf(courseId)});
        } catch (Exception e) {
            return;
        }
        AppPreferences.setChallengeLastChanges(courseId, System.currentTimeMillis(), context);
    }
}
