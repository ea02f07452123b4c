/*
 * Animates a point along each keyframe's path using PathMeasure, lets a value callback override
 * the result, and extends the motion past either end along the tangent. The measure is reset only
 * when the keyframe changes. Every call returns the same PointF, so a value a caller holds changes
 * on the next call.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;

public final class PathKeyframeAnimation extends KeyframeAnimation {
    public final PointF point = new PointF();
    public final float[] position = new float[2];
    public final float[] tangent = new float[2];

    public final PathMeasure pathMeasure = new PathMeasure();
    public PathKeyframe lastKeyframe;

    public PathKeyframeAnimation(ArrayList list) {
        super(list);
    }

    @Override
    public final Object getValue(FloatKeyframe floatKeyframe, float progress) {
        PointF callbackValue;
        PathKeyframe keyframe = (PathKeyframe) floatKeyframe;
        Path path = keyframe.path;
        ActionHolder2 configureListener = this.valueCallback;
        // The callback wins only when the keyframe has an end frame and the callback returns a
        // non-null value.
        if (configureListener != null && floatKeyframe.endFrame != null && (callbackValue = (PointF) configureListener.configure(keyframe.startFrame, keyframe.endFrame, (PointF) keyframe.startValue, (PointF) keyframe.endValue, getLinearCurrentKeyframeProgress(), progress, this.progress)) != null) {
            return callbackValue;
        }
        if (path == null) {
            return (PointF) floatKeyframe.startValue;
        }

        // Reloading the path only on a keyframe change avoids re-measuring it on every frame.
        if (lastKeyframe != keyframe) {
            pathMeasure.setPath(path, false);
            lastKeyframe = keyframe;
        }

        float length = pathMeasure.getLength();
        float distance = progress * length;
        float[] position = this.position;
        float[] tangent = this.tangent;
        pathMeasure.getPosTan(distance, position, tangent);

        point.set(position[0], position[1]);

        // getPosTan clamps the distance to the path, so any overshoot is added along the tangent:
        // length 100 and progress 1.2 give distance 120, which moves the end point 20 units along
        // the tangent.
        if (distance < 0) {
            point.offset(tangent[0] * distance, tangent[1] * distance);
        } else if (distance > length) {
            point.offset(
                    tangent[0] * (distance - length),
                    tangent[1] * (distance - length));
        }

        return point;
    }
}
