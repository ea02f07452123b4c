// Stand-in for the chips layout manager's layouter builder as the row state factory fills it: the manager, its row
// breaker, settings, the two states it starts from, the gravity modifiers and the row strategy.
package unnamed;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

public final class TransitionState extends TransitionSpec {
    public final ChipsLayoutManager layoutManager;
    public final LayoutBinding breaker;
    public final LayoutCriteria criteria;
    public final ItemHolder start;
    public final StreamProvider cache;
    public final ViewStateMap gravityModifiers;
    public final Placer rowStrategy;

    public TransitionState(ChipsLayoutManager layoutManager, LayoutBinding breaker, LayoutCriteria criteria, ItemHolder start, StreamProvider cache, ViewStateMap gravityModifiers, Placer rowStrategy) {
        this.layoutManager = layoutManager;
        this.breaker = breaker;
        this.criteria = criteria;
        this.start = start;
        this.cache = cache;
        this.gravityModifiers = gravityModifiers;
        this.rowStrategy = rowStrategy;
    }
}
