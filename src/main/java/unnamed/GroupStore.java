package unnamed;

import android.content.Context;

/** The registry of the user's favourites lists (table "favorites"); a list is known by its label. */
public final class GroupStore {
    public final Context context;

    public GroupStore(Context context) {
        this.context = context;
    }

    public final void delete(String label) {
        FavoritesDatabase.getFavoritesDatabase(context).getWritableDatabase().delete("favorites", "fid = ?", new String[]{label});
    }
}
