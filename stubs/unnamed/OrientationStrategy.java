// Stand-in for the chips layout manager's orientation strategy (rows left to right or right to left): it gives the
// row breaker, the placer factory and the finish criteria of a layout pass.
package unnamed;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

public class OrientationStrategy {
    public RowBreaker createBreaker(ChipsLayoutManager manager) {
        return new RowBreaker();
    }

    public PlacerFactory placerFactory() {
        return new PlacerFactory();
    }

    public CriteriaFactory criteriaFactory() {
        return new CriteriaFactory();
    }
}
