// Stand-in for the chips layout manager's layouter builder (rows top to bottom; TaggedDelegate's TransitionState
// is the column one): what one layout pass is built from.
package unnamed;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

public class LayouterBuilder extends TransitionSpec {
    public final ChipsLayoutManager manager;
    public final RowBreaker breaker;
    public final LayoutParamsConfig config;
    public final ItemHolder viewHolder;
    public final StreamProvider criteria;
    public final ClickAndTouchHandler gravityModifiers;
    public final FinishCriteria finishCriteria;

    public LayouterBuilder(ChipsLayoutManager manager, RowBreaker breaker, LayoutParamsConfig config, ItemHolder viewHolder,
            StreamProvider criteria, ClickAndTouchHandler gravityModifiers, FinishCriteria finishCriteria) {
        this.manager = manager;
        this.breaker = breaker;
        this.config = config;
        this.viewHolder = viewHolder;
        this.criteria = criteria;
        this.gravityModifiers = gravityModifiers;
        this.finishCriteria = finishCriteria;
    }
}
