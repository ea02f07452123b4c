// Stand-in for Lottie's keyframes wrapper of a keyframe animation (BaseKeyframeAnimation.KeyframesWrapper).
package unnamed;

public interface KeyframeSource {
    boolean isEmpty();

    boolean isValueChanged(float progress);

    FloatKeyframe getCurrentKeyframe();

    float getStartDelayProgress();

    float getEndProgress();

    boolean isCachedValueEnabled(float progress);
}
