package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The old and new item lists of a list update, compared item by item for the diff. */
public class ListSnapshot extends DiffCallback {
    public List oldItems = new ArrayList();
    public List newItems = new ArrayList();

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        return java.util.Objects.equals(oldItems.get(oldPosition), newItems.get(newPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        return areItemsTheSame(oldPosition, newPosition);
    }
}
