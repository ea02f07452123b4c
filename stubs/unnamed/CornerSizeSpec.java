// Stand-in for the renamed corner size of the material shapes.
package unnamed;

import android.graphics.RectF;

public interface CornerSizeSpec {
    float measure(RectF boundingBounds);
}
