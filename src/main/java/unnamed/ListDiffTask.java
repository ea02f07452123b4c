package unnamed;

import java.util.List;

/**
 * A ListSnapshot made from the two lists at once (kind 2: the game circles before and after a
 * reload), for ObjectsUtil.computeDiff.
 */
public class ListDiffTask extends ListSnapshot {
    public ListDiffTask(List oldItems, List newItems, byte kind) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }
}
