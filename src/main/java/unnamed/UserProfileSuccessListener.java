/*
 * A success callback in a favorites sync. When there is profile data to write, it adds the user
 * id, the language and a server timestamp to the map and merges it into Firestore at the stored
 * path. Otherwise it goes straight to uploading item states.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.HashMap;

public final class UserProfileSuccessListener implements OnSuccessListener {
    public final FavoritesSyncTask syncTask;
    public final HashMap data;
    public final FavoriteEntry settings;
    public final AuthUser user;
    public final int languageId;
    public final FirebaseFirestore firestore;
    public final String path;
    public final ArrayList itemIds;
    public final int index;
    public final ArrayList groupIds;

    public UserProfileSuccessListener(FavoritesSyncTask favoritesSyncTask, HashMap hashMap, FavoriteEntry favoriteItem, AuthUser authUser, int languageId, FirebaseFirestore firebaseFirestore, String str, ArrayList arrayList, int index, ArrayList arrayList2) {
        this.syncTask = favoritesSyncTask;
        this.data = hashMap;
        this.settings = favoriteItem;
        this.user = authUser;
        this.languageId = languageId;
        this.firestore = firebaseFirestore;
        this.path = str;
        this.itemIds = arrayList;
        this.index = index;
        this.groupIds = arrayList2;
    }

    @Override
    public final void onSuccess(Object obj) {
        // An empty data map or a settings state of 3 skips the profile write and passes the same
        // language, index, items and groups on.
        if (this.data.isEmpty() || this.settings.state == 3) {
            FavoritesSyncTask favoritesSyncTask = this.syncTask;
            int language = this.languageId;
            ArrayList items = this.itemIds;
            int position = this.index;
            favoritesSyncTask.uploadItemStates(language, position, items, this.groupIds);
            return;
        }
        // The data map is changed in place; the uid comes from AppUtils.getUserUid, using the sync
        // task's context reference.
        this.data.put("uid", AppUtils.getUserUid((Context) this.syncTask.contextRef.get(), this.user));
        this.data.put("language_id", Integer.valueOf(this.languageId));
        this.data.put("last_change", ServerTimestamps.SERVER_TIMESTAMP);
        // On completion a SyncCompleteListener receives the same language, items, index and
        // groups; failures go to a TaskFailureListener.
        this.firestore.a("app").h("").b("").h(this.path).d(this.data, MergeOptions.MERGE).addOnCompleteListener(new SyncCompleteListener(this.syncTask, this.languageId, this.itemIds, this.index, this.groupIds)).addOnFailureListener(new TaskFailureListener(this.syncTask, (byte) 2));
    }
}
