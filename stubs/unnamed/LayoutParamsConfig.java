// Stand-in for the chips layout manager's layouter settings: row gravity, child gravity, most views in a row and
// the placer factory.
package unnamed;

public class LayoutParamsConfig {
    public final RowGravityStrategy rowStrategy;
    public final ChildGravityResolver gravityResolver;
    public final Integer maxViewsInRow;
    public final PlacerFactory placerFactory;

    public LayoutParamsConfig(RowGravityStrategy rowStrategy, ChildGravityResolver gravityResolver, Integer maxViewsInRow, PlacerFactory placerFactory) {
        this.rowStrategy = rowStrategy;
        this.gravityResolver = gravityResolver;
        this.maxViewsInRow = maxViewsInRow;
        this.placerFactory = placerFactory;
    }
}
