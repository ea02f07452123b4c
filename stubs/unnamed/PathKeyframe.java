// Stand-in for Lottie's PathKeyframe: a keyframe whose point moves along a path (null: it stays at startValue).
package unnamed;

import android.graphics.Path;
import android.view.animation.Interpolator;

public class PathKeyframe extends FloatKeyframe {
    public Path path;

    public PathKeyframe(Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame, Path path) {
        super(startValue, endValue, interpolator, startFrame, endFrame);
        this.path = path;
    }
}
