/*
 * Handles a successful favorites query for one course, and does nothing when the network type is
 * 0. An empty result leads to one of three actions, depending on the task's state: a fetch for the
 * course, a one-time resync from timestamp 0, or a reset and resync. A non-empty result clears the
 * task's syncRunning flag and applies each document. All work goes through the shared
 * FavoritesSyncTask and its context reference.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Applies a fetched list of favorites for one course, or starts a further fetch or reset when the
 * list is empty.
 */
public final class SyncSuccessListener implements OnSuccessListener {

    public final FavoritesSyncTask controller;
    /**
     * Used as the course id for every preference lookup and fetch below.
     */
    public final int requestId;
    public final AccountUser userSettings;
    public final String accountId;

    public SyncSuccessListener(FavoritesSyncTask instance, int requestId, AccountUser preferences, String accountId) {
        this.controller = instance;
        this.requestId = requestId;
        this.userSettings = preferences;
        this.accountId = accountId;
    }

    @Override
    public void onSuccess(Object response) {
        QueryResult favorites = (QueryResult) response;
        FavoritesSyncTask instance = this.controller;
        CourseProgressStore controllerObj = instance.favoritesStore;

        Reference contextRef = instance.contextRef;
        if (AppUtils.getNetworkType((Context) contextRef.get()) != 0) {
            Context contextObj = (Context) contextRef.get();
            int courseId = this.requestId;
            long favoritesLastChanges = AppPreferences.getFavoritesLastChanges(contextObj, courseId);

            ArrayList favoritesList = favorites.getDocuments();
            boolean isLocalListEmpty = AppUtils.getFavorites((Context) contextRef.get()).isEmpty();
            AccountUser userObj = this.userSettings;
            AppUtils.getUserUid((Context) contextRef.get(), userObj);

            int length = favoritesList.size();

            String accountId = this.accountId;
            if (favoritesList.isEmpty()) {
                // When there is no active favorite, the course's favorites are fetched and nothing
                // is reset.
                if (!instance.hasActiveFavorite()) {
                    instance.fetchCourseFavorites(courseId);
                    return;
                }
                // Setting syncRunning lets this retry from timestamp 0 start only once while the
                // flag stays set; a later non-empty result clears the flag again.
                if (isLocalListEmpty && favoritesLastChanges > 0 && !instance.syncRunning) {
                    instance.syncRunning = true;
                    AppPreferences.setFavoritesLastChanges(courseId, 0L, (Context) contextRef.get());
                    instance.fetchChangesSince(courseId, accountId);
                    return;
                }
                Context contextObj2 = (Context) contextRef.get();
                if (!CourseProgressStore.isFavorite(contextObj2, courseId)) {
                    controllerObj.createFavoritesList(1);
                }
                instance.resetAndResync();
                return;
            }
            instance.syncRunning = false;

            // Entries that are null or have null data are skipped. The last-entry flag is true
            // only at the final index, so if that entry is skipped, no call receives true.
            for (int i = 0; i < favoritesList.size(); i++) {
                DocumentSnapshot2 doc = (DocumentSnapshot2) favoritesList.get(i);
                if (doc == null || doc.getData() == null) continue;
                Objects.toString(doc.getData());

                instance.applyRemoteFavorite(courseId, accountId, doc, i == favoritesList.size() - 1);
            }
        }
    }
}
