// Stand-in for a renamed library class that BottomSheetController uses.
package unnamed;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

public class OrientationStrategy {
    public RowBreaker createBreaker(ChipsLayoutManager p0) {
        return null;
    }

    public PlacerFactory placerFactory() {
        return null;
    }

    public Object criteriaFactory() {
        return null;
    }
}
