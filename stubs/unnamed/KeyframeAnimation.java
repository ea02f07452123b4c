// Stand-in for Lottie's BaseKeyframeAnimation as its keyframe animations extend it: the keyframes (FloatKeyframe), the
// progress over them (0 at the first keyframe's start frame, 1 at the last keyframe's end), an optional value
// callback, and the progress through the keyframe that the progress falls in. getValue gives the value there.
package unnamed;

import java.util.List;

public abstract class KeyframeAnimation extends BaseKeyframeAnimation {
    public final List keyframes;
    public float progress;
    public ActionHolder2 valueCallback;

    public KeyframeAnimation(List keyframes) {
        this.keyframes = keyframes;
    }

    public abstract Object getValue(FloatKeyframe keyframe, float keyframeProgress);

    // The frame the progress stands at, between the first keyframe's start and the last keyframe's end.
    public float currentFrame() {
        FloatKeyframe first = (FloatKeyframe) keyframes.get(0);
        FloatKeyframe last = (FloatKeyframe) keyframes.get(keyframes.size() - 1);
        float end = last.endFrame != null ? last.endFrame : last.startFrame;
        return first.startFrame + progress * (end - first.startFrame);
    }

    // The last keyframe that starts at or before the current frame (the first one before it starts).
    public FloatKeyframe getCurrentKeyframe() {
        float frame = currentFrame();
        FloatKeyframe current = (FloatKeyframe) keyframes.get(0);
        for (Object keyframe : keyframes) {
            if (((FloatKeyframe) keyframe).startFrame <= frame) {
                current = (FloatKeyframe) keyframe;
            }
        }
        return current;
    }

    // How far the current frame is through the current keyframe, 0 to 1; 0 for a keyframe without an end frame.
    public float getLinearCurrentKeyframeProgress() {
        FloatKeyframe keyframe = getCurrentKeyframe();
        if (keyframe.endFrame == null || keyframe.endFrame <= keyframe.startFrame) {
            return 0f;
        }
        float linear = (currentFrame() - keyframe.startFrame) / (keyframe.endFrame - keyframe.startFrame);
        return MathUtils.clamp(linear, 0f, 1f);
    }

    // The linear progress eased by the current keyframe's interpolator.
    public float getInterpolatedCurrentKeyframeProgress() {
        FloatKeyframe keyframe = getCurrentKeyframe();
        float linear = getLinearCurrentKeyframeProgress();
        return keyframe.interpolator == null ? linear : keyframe.interpolator.getInterpolation(linear);
    }
}
