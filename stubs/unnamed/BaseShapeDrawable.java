// Stand-in for material's shape drawable (a drawable of a shape model) that StatefulChipDrawable extends: a plain shape drawable holding its model.
package unnamed;

import android.graphics.drawable.GradientDrawable;

public class BaseShapeDrawable extends GradientDrawable {
    public final ShapeResult shape;

    public BaseShapeDrawable(ShapeResult shape) {
        this.shape = shape;
    }
}
