// Stand-in for Lottie's Keyframe: a value that goes from startValue at startFrame to endValue at endFrame (a null
// endFrame holds to the end), eased by its interpolator; the int values are cached once read (784923401: not yet).
package unnamed;

import android.view.animation.Interpolator;

public class FloatKeyframe {
    public static final int UNSET_INT = 784923401;

    public Object startValue;
    public Object endValue;
    public Interpolator interpolator;
    public float startFrame;
    public Float endFrame;
    public int startIntValue = UNSET_INT;
    public int endIntValue = UNSET_INT;

    public FloatKeyframe(Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    // A keyframe that holds one value for all frames.
    public FloatKeyframe(Object value) {
        this(value, value, null, -Float.MAX_VALUE, Float.MAX_VALUE);
    }
}
