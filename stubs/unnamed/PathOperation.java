// Stand-in for material's shape path operation base: a path step applied under a transform, with a matrix kept for its inverse.
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathOperation {
    public final Matrix inverseMatrix = new Matrix();

    public abstract void applyTo(Matrix transform, Path path);
}
