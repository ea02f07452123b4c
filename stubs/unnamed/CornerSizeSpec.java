// Stand-in for a renamed library interface that the code names CornerSizeSpec.
package unnamed;

import android.graphics.RectF;

public interface CornerSizeSpec {
    float measure(RectF boundingBounds);
}
