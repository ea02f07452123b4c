// Stand-in for the chips layouter's settings: the row gravity strategy, the child gravity resolver, the most views
// a row may hold (null: no limit) and the order in which children are placed.
package unnamed;

public final class LayoutCriteria {
    public final RowGravityStrategy rowStrategy;
    public final ChildGravityResolver gravityResolver;
    public final Integer maxViewsInRow;
    public final Object order;

    public LayoutCriteria(RowGravityStrategy rowStrategy, ChildGravityResolver gravityResolver, Integer maxViewsInRow, Object order) {
        this.rowStrategy = rowStrategy;
        this.gravityResolver = gravityResolver;
        this.maxViewsInRow = maxViewsInRow;
        this.order = order;
    }
}
