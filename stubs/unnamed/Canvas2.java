// Stand-in for a renamed drawing state: a path built from an arc start and line segments, and the frame
// values (position, size, scale, source and target) of one drawn element.
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public class Canvas2 {
    public final Path path = new Path();
    public float x, y, width, height, scale;
    public Object source, target;

    public Canvas2(int flags) {
    }

    // A new path starting on the circle of the given radius at startAngle, swept by sweep degrees.
    public void resetPath(float radius, float startAngle, float sweep) {
        path.reset();
        path.arcTo(new RectF(-radius, -radius, radius, radius), startAngle, sweep, true);
    }

    public void lineTo(float px, float py) {
        path.lineTo(px, py);
    }

    // As Lottie's frame info (LottieFrameInfo) that a value callback reads: the keyframe's frames and values, and
    // the progress through it and through the whole animation.
    public float startFrame, endFrame;
    public Object startValue, endValue;
    public float linearProgress, interpolatedProgress, overallProgress;
}
