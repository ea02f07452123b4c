/*
 * canDropOver and clearView share state through the adapter's pinnedPosition and anchorPosition
 * and through movedItems. Each accepted drop swaps two items' orderId values and their list
 * positions, so list order and orderId stay paired. At the end of a drag, the changed orderIds are
 * written with sync set to 0, the parents are marked unsynced and a sync starts. After that, every
 * item's dragging flag is cleared and every row is redrawn.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Drag-to-reorder for favourites. canDropOver swaps items in memory while the drag passes over
 * them. clearView writes every moved item to the database when the drag ends in mode 2.
 */
public final class ReorderCallback extends ItemTouchCallback {
    public final FavoriteMainAdapter adapter;
    /**
     * Holds every item touched by a swap during the current drag, each listed once. clearView
     * empties it when a drag ends in mode 2.
     */
    private final ArrayList<PatternScan> movedItems = new ArrayList<>();

    public ReorderCallback(FavoriteMainAdapter adapter) {
        super((byte) 0);
        this.adapter = adapter;
    }

    @Override
    public final void clearTranslation(RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public final void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof FavoriteViewHolder) {
            // The adapter is reached through the released holder's owner.
            FavoriteMainAdapter favoriteMainAdapter = ((FavoriteViewHolder) viewHolder).owner;
            // In any other mode, nothing is written or reset.
            if (favoriteMainAdapter.mode == 2) {
                ArrayList<PatternScan> list = favoriteMainAdapter.items;
                // A save needs both positions of the last swap and a selectedPosition, and the
                // anchor and selected positions must differ. For example, once a previous save has
                // reset them to -1, a drag that never reaches canDropOver writes nothing.
                if (favoriteMainAdapter.pinnedPosition != -1 && favoriteMainAdapter.anchorPosition != -1
                        && favoriteMainAdapter.selectedPosition != -1
                        && favoriteMainAdapter.anchorPosition != favoriteMainAdapter.selectedPosition) {
                    String[] secondArgs = new String[4];
                    String[] firstArgs = new String[4];
                    CourseProgressStore courseProgressStore = favoriteMainAdapter.repository;
                    int categoryId = favoriteMainAdapter.categoryId;
                    // These are the two items of the last swap; their orderIds already hold the
                    // exchanged values.
                    PatternScan patternScan = list.get(favoriteMainAdapter.pinnedPosition);
                    PatternScan patternScan2 = list.get(favoriteMainAdapter.anchorPosition);
                    // The table name is taken from the first item, and every update below goes to
                    // that one table.
                    String tableName = patternScan.tableName;
                    Context context = (Context) courseProgressStore.owner;
                    FavoritesDatabase database = FavoritesDatabase.getFavoritesDatabase(context);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("orderID", Integer.valueOf(patternScan.orderId));
                    // Each update sets sync to 0, and the where clause skips rows whose sync is 2.
                    contentValues.put("sync", (Integer) 0);
                    int courseId = courseProgressStore.courseId;
                    firstArgs[0] = String.valueOf(courseId);
                    firstArgs[1] = String.valueOf(categoryId);
                    firstArgs[2] = String.valueOf(patternScan.itemId);
                    firstArgs[3] = String.valueOf(patternScan.typeId);
                    // A row is matched by course, parent category, item and type, so the same
                    // itemID under another category is left untouched.
                    database.updateRows(tableName, contentValues, "courseID = ? and parentID = ? and itemID = ? and typeID = ? and sync != 2", firstArgs);
                    ContentValues contentValues2 = new ContentValues();
                    contentValues2.put("orderID", Integer.valueOf(patternScan2.orderId));
                    contentValues2.put("sync", (Integer) 0);
                    secondArgs[0] = String.valueOf(courseId);
                    secondArgs[1] = String.valueOf(categoryId);
                    secondArgs[2] = String.valueOf(patternScan2.itemId);
                    secondArgs[3] = String.valueOf(patternScan2.typeId);
                    database.updateRows(tableName, contentValues2, "courseID = ? and parentID = ? and itemID = ? and typeID = ? and sync != 2", secondArgs);
                    // The last-swapped pair was written above; this loop writes the other items
                    // the drag passed. For example, dragging A down past B then C swaps A/B and
                    // then A/C. C and A are written above, and B is written here.
                    for (PatternScan moved : movedItems) {
                        if (moved == patternScan || moved == patternScan2) {
                            continue;
                        }
                        ContentValues movedValues = new ContentValues();
                        movedValues.put("orderID", Integer.valueOf(moved.orderId));
                        movedValues.put("sync", (Integer) 0);
                        database.updateRows(tableName, movedValues, "courseID = ? and parentID = ? and itemID = ? and typeID = ? and sync != 2", new String[]{String.valueOf(courseId), String.valueOf(categoryId), String.valueOf(moved.itemId), String.valueOf(moved.typeId)});
                    }
                    // The parents are marked and the sync is started only after all orderId rows
                    // have been written.
                    courseProgressStore.markParentsUnsynced(categoryId, tableName);
                    new FavoritesSyncTask(context).startSync(tableName);
                    // The positions are reset so the next drag does not reuse a stale pair.
                    favoriteMainAdapter.pinnedPosition = -1;
                    favoriteMainAdapter.anchorPosition = -1;
                    favoriteMainAdapter.selectedPosition = -1;
                }
                movedItems.clear();
                viewHolder.getBindingAdapterPosition();
                // Every row is cleared and notified, not only the moved ones.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).dragging = false;
                    favoriteMainAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Action state 1, a swipe in ItemTouchHelper, is not drawn, so swiped rows stay in place;
        // drags use the base drawing.
        if (actionState == 1) {
            return;
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public final boolean canDropOver(RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        // Drops are allowed between equal types 1, 2 or 3, and between types 2 and 3 in either
        // direction. Type 1 only pairs with type 1, and any other type never pairs.
        if ((current.getItemViewType() == 1 && target.getItemViewType() == 1) || ((current.getItemViewType() == 2 && target.getItemViewType() == 2) || ((current.getItemViewType() == 3 && target.getItemViewType() == 3) || ((current.getItemViewType() == 2 && target.getItemViewType() == 3) || (current.getItemViewType() == 3 && target.getItemViewType() == 2))))) {
            int bindingAdapterPosition = current.getBindingAdapterPosition();
            int bindingAdapterPosition2 = target.getBindingAdapterPosition();
            FavoriteMainAdapter favoriteMainAdapter = this.adapter;
            // Each call overwrites these positions, so clearView sees only the last swap.
            favoriteMainAdapter.pinnedPosition = bindingAdapterPosition;
            favoriteMainAdapter.anchorPosition = bindingAdapterPosition2;
            ArrayList<PatternScan> list = favoriteMainAdapter.items;
            if (!movedItems.contains(list.get(bindingAdapterPosition))) {
                movedItems.add(list.get(bindingAdapterPosition));
            }
            if (!movedItems.contains(list.get(bindingAdapterPosition2))) {
                movedItems.add(list.get(bindingAdapterPosition2));
            }
            // The orderIds are exchanged before the list swap, so each position keeps its orderId.
            // For example, A (order 5, position 0) and B (order 7, position 1) become B (order 5,
            // position 0) and A (order 7, position 1).
            int i = list.get(bindingAdapterPosition).orderId;
            int i2 = list.get(favoriteMainAdapter.anchorPosition).orderId;
            list.get(favoriteMainAdapter.pinnedPosition).orderId = i2;
            list.get(favoriteMainAdapter.anchorPosition).orderId = i;
            Collections.swap(list, favoriteMainAdapter.pinnedPosition, favoriteMainAdapter.anchorPosition);
            favoriteMainAdapter.notifyItemMoved(favoriteMainAdapter.pinnedPosition, favoriteMainAdapter.anchorPosition);
            return true;
        }
        return false;
    }
}
