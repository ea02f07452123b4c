// The app's lesson builder item selection (shrunk name): the items of a category that the user does not know yet, in
// their order or shuffled for a random lesson.
package unnamed;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;

public class ItemSelector {
    public final Context context;
    public final int courseCode;

    public ItemSelector(Context context, int courseCode) {
        this.context = context;
        this.courseCode = courseCode;
    }

    // limit (the lesson size, or the level id) is not applied here: the lesson builder tops up and trims.
    public ArrayList<GameItems> selectItems(int category, int limit, ArrayList items, boolean random) {
        ArrayList<GameItems> selected = new ArrayList<>();
        for (Object o : items) {
            GameItems item = (GameItems) o;
            if (!item.known && !item.isKnowWp) {
                selected.add(item);
            }
        }
        if (random) {
            Collections.shuffle(selected);
        }
        return selected;
    }
}
