package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The favourites upload has read a list's progress document (app/c_v1/u/<uid>/p/<list id>): the
 * list's answer states are merged into it, and the upload goes on with the next list whether or
 * not the read worked.
 */
public final class ProgressCompleteListener implements OnCompleteListener {
    public final FavoritesSyncTask task;
    public final HashMap data;
    public final int courseId;
    public final ArrayList favorites;
    public final int index;

    public ProgressCompleteListener(FavoritesSyncTask task, HashMap data, int courseId, ArrayList favorites, int index) {
        this.task = task;
        this.data = data;
        this.courseId = courseId;
        this.favorites = favorites;
        this.index = index;
    }

    @Override
    public void onComplete(Task result) {
        Context context = (Context) task.contextRef.get();
        AuthUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (context != null && user != null) {
            String listId = ((FavoriteEntry) favorites.get(index)).name.replace("f_", "");
            FirebaseFirestore.getInstance().collection("app").document("c_v1").collection("u")
                    .document(AppUtils.getUserUid(context, user)).collection("p").document(listId)
                    .set(data, MergeOption.MERGE).addOnFailureListener(new TaskFailureListener(task, (byte) 1));
        }
        task.uploadNext(favorites, courseId, index);
    }
}
