// Stand-in for a renamed drawing state: a path built from an arc start and line segments, and the frame
// values (position, size, scale, source and target) of one drawn element.
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;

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

    // A corner's path as a corner treatment builds it: its operations (arcs), the shadow commands that go with them,
    // the angle the path heads at, and where it ends.
    public final ArrayList operations = new ArrayList();
    public final ArrayList commands = new ArrayList();
    public float currentAngle;
    public float endX, endY;

    // Starts an empty corner path at (0, startY), heading at startAngle (sweep is how far its shadow turns).
    public void reset(float startY, float startAngle, float sweep) {
        operations.clear();
        commands.clear();
        endX = 0f;
        endY = startY;
        currentAngle = startAngle;
    }

    // The path turns to head at the given angle before the next shadow command.
    public void turnTo(float angle) {
        currentAngle = angle;
    }
}
