/*
 * Decorates another Restorable filter: an item matches only when the wrapped filter matches and
 * the item's side selected by edge passes a strict comparison with the viewport's same side,
 * offset by threshold.
 */
package unnamed;

// Filters items by their position relative to the viewport edges

public final class ViewportEdgeFilter extends AlignmentBase {
    /**
     * Defaults to 0, making every comparison a strict one against the bare viewport edge.
     */
    public int threshold;

    // case 0 = top edge
    // case 1 = right edge
    // case 2 = bottom edge
    // case 3 = left edge
    public final byte edge;

    public ViewportEdgeFilter(Restorable filter, byte edge) {
        super(filter, (byte) 10);
        this.edge = edge;
    }

    @Override
    public final boolean matches(SourceRequest item) {
        switch (edge) {
            case 0: {
                int x = item.viewport.top();
                // The wrapped filter is checked first and short-circuits. A viewport top of 100
                // with threshold 8 needs item.top greater than 108.
                return ((Restorable) wrapped).matches(item)
                        && item.top > x + threshold;
            }
            case 1: {
                int x = item.viewport.right();
                return ((Restorable) wrapped).matches(item)
                        && item.right < x - threshold;
            }
            case 2: {
                int x = item.viewport.bottom();
                return ((Restorable) wrapped).matches(item)
                        && item.bottom > x + threshold;
            }
            // Covers edge 3 and any other value.
            default: {
                int x = item.viewport.left();
                return ((Restorable) wrapped).matches(item)
                        && item.left < x - threshold;
            }
        }
    }
}
