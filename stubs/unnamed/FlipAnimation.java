// Stand-in for the renamed 3D flip animation: turns a view about its vertical centre line from one angle to
// another, the outgoing view receding and the incoming one coming forward.
package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {
    public final float fromDegrees;
    public final float toDegrees;
    public final boolean outgoing;
    public final float centerY;
    public final int direction;
    public final int width;
    private Camera camera;

    public FlipAnimation(float fromDegrees, float toDegrees, boolean outgoing, float centerY, int direction, int width) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.outgoing = outgoing;
        this.centerY = centerY;
        this.direction = direction;
        this.width = width;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        float centerX = width / 2.0f;
        // Depth grows while the old view turns away and shrinks while the new one turns in.
        float depth = (outgoing ? interpolatedTime : 1.0f - interpolatedTime) * centerX;
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.translate(0.0f, 0.0f, depth);
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
