// Stand-in for the chips layout manager's layouter builder: what one layout pass is built from.
package unnamed;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

public class LayouterBuilder {
    public final ChipsLayoutManager manager;
    public final RowBreaker breaker;
    public final LayoutParamsConfig config;
    public final ViewHolderInfo viewHolder;
    public final LayoutCriteria criteria;
    public final ClickAndTouchHandler gravityModifiers;
    public final FinishCriteria finishCriteria;

    public LayouterBuilder(ChipsLayoutManager manager, RowBreaker breaker, LayoutParamsConfig config, ViewHolderInfo viewHolder,
            LayoutCriteria criteria, ClickAndTouchHandler gravityModifiers, FinishCriteria finishCriteria) {
        this.manager = manager;
        this.breaker = breaker;
        this.config = config;
        this.viewHolder = viewHolder;
        this.criteria = criteria;
        this.gravityModifiers = gravityModifiers;
        this.finishCriteria = finishCriteria;
    }
}
