/*
 * A serializable record of public fields for one item, holding a list of child PatternScan
 * entries. The three constructors with arguments also copy label and three of their int arguments
 * into tableName, typeId, itemId and orderId, while the no-argument one leaves those at their
 * defaults. loadDistinctEntries reads the current course's stored items for label and returns
 * their leaf references without repeated pairs, and replaceEntries swaps the child list's contents
 * in place.
 */
package unnamed;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class PatternScan implements Serializable {
    public final int type;
    public String label;
    public int width;
    public int height;
    public String tag;
    public long timestamp;
    public String format;
    public String mode;
    public boolean enabled;
    public int level;
    public int priority;
    public int limit;
    public float[] position;
    /**
     * Final, so replaceEntries changes the contents, not the reference; the eight-argument
     * constructor keeps the caller's own list, so changes show on both sides.
     */
    public final ArrayList<PatternScan> entries;
    // Read by the favorites list and its reordering: the row's table, ids and order, and its list state.
    public String tableName;
    public String kind;
    public int itemId;
    public int typeId;
    public int orderId;
    public int groupType;
    public boolean selected;
    public boolean dragging;
    public int b;
    public int d;

    public PatternScan(String label, int type, int padding, int direction, String remoteId, int level) {
        this.label = label;
        this.type = type;
        this.width = padding;
        this.height = direction;
        this.tag = remoteId;
        this.position = new float[2];
        this.enabled = false;
        this.level = level;
        this.entries = new ArrayList();        this.tableName = label;
        this.typeId = padding;
        this.itemId = direction;
        this.orderId = level;
    }

    public PatternScan(String label, int type, int padding, int direction, String remoteId,
                       float[] position, int level, ArrayList list) {
        this.label = label;
        this.type = type;
        this.width = padding;
        this.height = direction;
        this.tag = remoteId;
        this.position = position;
        this.enabled = false;
        this.level = level;
        this.entries = list;        this.tableName = label;
        this.typeId = padding;
        this.itemId = direction;
        this.orderId = level;
    }

    public PatternScan() {
        this.type = 1;
        this.width = 1;
        this.height = 0;
        this.position = new float[2];
        this.enabled = false;
        this.entries = new ArrayList();
    }

    /**
     * Here level goes to width and typeId, padding to height and itemId, and direction to level
     * and orderId; position stays null, unlike in the other constructors.
     */
    public PatternScan(String label, int type, int level, int padding, String format,
                       String mode, int direction, int priority, int limit, long timestamp) {
        this.label = label;
        this.type = type;
        this.width = level;
        this.height = padding;
        this.format = format;
        this.mode = mode;
        this.enabled = false;
        this.level = direction;
        this.priority = priority;
        this.limit = limit;
        this.timestamp = timestamp;
        this.entries = new ArrayList();        this.tableName = label;
        this.typeId = level;
        this.itemId = padding;
        this.orderId = direction;
    }

    public final ArrayList loadDistinctEntries(Context ctx) {
        int courseCode;
        CourseProgressStore store = new CourseProgressStore(ctx, courseCode = AppUtils.getCurrentCourseCode(ctx));
        // Receives height, the stored items for label and a fresh HashSet, and yields int arrays.
        ArrayList refs = CourseProgressStore.collectLeafRefs(this.height, store.loadItems(courseCode, this.label), new HashSet());
        ArrayList distinct = new ArrayList();

        Iterator iterator = refs.iterator();
        while (iterator.hasNext()) {
            int[] candidate = (int[]) iterator.next();
            // Keeps the first array for each pair of first two values, in input order; later ones
            // with that pair are dropped even if other values differ, and each candidate is
            // compared with every kept one, so cost grows with the square of the count.
            if (distinct.isEmpty()) {
                distinct.add(candidate);
                continue;
            }

            Iterator existingIter = distinct.iterator();
            boolean duplicate = false;
            while (existingIter.hasNext()) {
                int[] existing = (int[]) existingIter.next();
                if (candidate[0] == existing[0] && candidate[1] == existing[1]) {
                    duplicate = true;
                    break;
                }
            }

            if (!duplicate) {
                distinct.add(candidate);
            }
        }

        return distinct;
    }

    public final void replaceEntries(ArrayList list) {
        // clear runs before addAll, so passing this object's own entries list leaves it empty.
        this.entries.clear();
        this.entries.addAll(list);
    }
}
