// Several small classes merged under one shrunk name (PresenterBinding), chosen by kind: the app's course list confirm
// (15), a favourites row's options button (10), the repair-streak dialog's buy (21) and favourites batch (11); and
// library holders: Firestore's parse settings (mode, field mask, transforms), the JSON reader's path stack (depth,
// indices), a sample ring buffer (primary, secondary, position).
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class PresenterBinding implements Runnable, OnOptionClickListener {
    public static final PresenterBinding DEFAULT = new PresenterBinding((byte) 24, 0);

    public byte kind;
    public int mode;
    public Object fieldMask = new HashSet();
    public Object fieldTransforms = new ArrayList();
    public int depth = -1;
    public Object indices = new int[8];
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public int position;
    public boolean flag;
    public List entries;

    // Firestore parse settings (kind 24) with the user data source mode.
    public PresenterBinding(byte kind, int mode) {
        this.kind = kind;
        this.mode = mode;
    }

    public PresenterBinding(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public PresenterBinding(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    // Favourites batch (kind 11): table name, course and rows.
    public PresenterBinding(String tableName, int course, List entries, byte kind) {
        this.kind = kind;
        this.indices = tableName;
        this.depth = course;
        this.entries = entries;
    }

    // Course list confirm (kind 15): adapter, position and course.
    public PresenterBinding(Object primary, int position, Object secondary, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.position = position;
        this.secondary = secondary;
    }

    public PresenterBinding(Object primary, Object secondary, Object tertiary, byte kind, boolean flag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.flag = flag;
    }

    // The JSON path, as $.a[1].b, for parse error messages.
    public String getPathDebug() {
        StringBuilder sb = new StringBuilder("$");
        if (indices instanceof int[]) {
            int[] idx = (int[]) indices;
            for (int i = 0; i <= depth && i < idx.length; i++) {
                if (idx[i] >= 0) sb.append('[').append(idx[i]).append(']');
            }
        }
        return sb.toString();
    }

    @Override
    public void run() {
        if (kind == 15) {
            // Confirmed removal of a course from the list: its row goes, the rest move up.
            CourseListAdapter2 adapter = (CourseListAdapter2) primary;
            if (adapter.courses != null && position < adapter.courses.size() && adapter.courses.get(position) == secondary) {
                adapter.courses.remove(position);
                adapter.notifyItemRemoved(position);
            }
        }
    }

    @Override
    public boolean onOptionClick(View view) {
        if (kind == 10) {
            // A favourites row's options button (adapter, row, position): the adapter's row listener opens its options.
            FavoriteMainAdapter adapter = (FavoriteMainAdapter) primary;
            if (adapter.actionHandler != null) {
                adapter.actionHandler.onChunk((Integer) tertiary, (PatternScan) secondary);
            }
            return true;
        }
        if (kind == 21) {
            // The repair-streak dialog's buy button (dialog, context, price): without the flowers that the repair
            // costs the user is told so; the repair itself is an in-game purchase that the purchase server makes.
            Context context = (Context) secondary;
            if (AppPreferences.getFlowers(context) < (Integer) tertiary) {
                new InfoDialog().show(context, context.getString(com.norvotix.languages.R.string.store_hints_by_dialog_no_flowers_title),
                        context.getString(com.norvotix.languages.R.string.store_hints_by_dialog_no_flowers_message));
            } else {
                // As the store's repair row: the purchase server spends the flowers (IN_GAME_PURCHASE_V4); ProtoWriter
                // shows the waiting dialog, then the failure message or closes the dialog with the repair.
                new PurchaseManager((byte) 17).sendCourseRequest(context, (Integer) tertiary, new ProtoWriter(primary,
                        new StateHolder3((byte) 14), context, (Integer) tertiary, AppPreferences.getFlowers(context), (byte) 0));
            }
            return true;
        }
        run();
        return true;
    }
}
