/*
 * Handles a text entry for a favorite item. It writes the text into the bound PatternScan's tag,
 * replaces the matching row in the owning fragment's adapter, and saves the new name. The database
 * row is reset to sync 0, the parent categories are marked unsynced, and a FavoritesSyncTask is
 * started for the course. binding must be set before onTextEntered runs.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;

import java.util.ArrayList;

public final class CourseItemUpdater implements TextInputCallback {
    public BindFadeListener binding;

    /**
     * tag changes even when the adapter is null or no row matches; in those cases nothing is
     * saved.
     */
    public final void onTextEntered(String path) {
        BindFadeListener finalHolderCom = this.binding;
        PatternScan new_favorite = (PatternScan) finalHolderCom.value;
        new_favorite.tag = path;
        FavoriteMainAdapter favoriteMainAdapter = ((FavoriteBaseFragment) finalHolderCom.owner).adapter;
        if (favoriteMainAdapter != null) {
            ArrayList<PatternScan> arrayList = favoriteMainAdapter.items;
            int i = 0;
            while (i < arrayList.size()) {
                // A row matches on label, ignoring case, and on equal height. Only the first match
                // is updated, after which the method returns.
                if (!new_favorite.label.equalsIgnoreCase(arrayList.get(i).label) || new_favorite.height != arrayList.get(i).height) {
                    i++;
                } else {
                    arrayList.set(i, new_favorite);
                    favoriteMainAdapter.notifyItemChanged(i, new_favorite);
                    String[] whereArgs = new String[4];

                    CourseProgressStore repository = favoriteMainAdapter.repository;
                    String course_name = new_favorite.label;
                    int category_id = favoriteMainAdapter.categoryId;
                    Context context = (Context) repository.owner;
                    FavoritesDatabase db = FavoritesDatabase.getFavoritesDatabase(context);
                    ContentValues cv = new ContentValues();
                    cv.put("name", new_favorite.tag);
                    cv.put("sync", 0);
                    String label = new_favorite.label;
                    whereArgs[0] = String.valueOf(repository.courseId);
                    whereArgs[1] = String.valueOf(category_id);
                    whereArgs[2] = String.valueOf(new_favorite.height);
                    whereArgs[3] = String.valueOf(new_favorite.width);
                    // The label serves as the table name, and height and width fill the itemID and
                    // typeID slots. Rows whose sync is 2 are left untouched.
                    db.updateTable(label, cv, "courseID = ? and parentID = ? and itemID = ? and typeID = ? and sync != 2", whereArgs);
                    repository.markParentsUnsynced(category_id, course_name);
                    (new FavoritesSyncTask(context)).startSync(course_name);
                    return;
                }
            }
        }
    }
}
