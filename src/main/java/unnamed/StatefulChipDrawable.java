/*
 * Shape drawable that always reports itself as stateful, so it receives state changes.
 */
package unnamed;

public final class StatefulChipDrawable extends BaseShapeDrawable {
    @Override
    public final boolean isStateful() {
        return true;
    }

    public StatefulChipDrawable(ShapeResult shape) {
        super(shape);
    }
}
