/*
 * Appends an elliptical arc to a Path whose points are already transformed. The arc has fixed
 * left, top, right and bottom bounds, plus start and sweep angles in degrees that callers set. The
 * path is mapped back to local space, extended there, then mapped forward again.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcPathSegment extends PathOperation {
    /**
     * A single RectF shared by every instance and rewritten on each applyTo call.
     */
    public static final RectF TEMP_BOUNDS;
    public float sweepAngle;
    public float startAngle;
    public final float right;
    public final float left;
    public final float top;
    public final float bottom;

    public ArcPathSegment(float left, float top, float right, float bottom) {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    // Undo the matrix, append the arc in local coordinates, then reapply the matrix
    @Override
    public final void applyTo(Matrix transform, Path path) {
        Matrix inverse = this.inverseMatrix;
        transform.invert(inverse);
        path.transform(inverse);
        float right = this.right;
        float bottom = this.bottom;
        RectF bounds = ArcPathSegment.TEMP_BOUNDS;
        bounds.set(this.left, this.top, right, bottom);
        // With forceMoveTo false, a line joins the current point to the arc's start, so no new
        // contour opens.
        path.arcTo(bounds, this.startAngle, this.sweepAngle, false);
        path.transform(transform);
    }

    static {
        TEMP_BOUNDS = new RectF();
    }
}
