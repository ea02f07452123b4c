/*
 * Computes the value of a keyframe animation at a given progress, with the Variant byte choosing
 * the kind of value. Variant 0 interpolates integers through getIntValue, and variant 1
 * interpolates integers using cached int copies of the keyframe values. Any other variant returns
 * TextStyle objects without blending. A registered valueCallback can replace the built-in result:
 * in the integer paths a non-null callback result wins, and in the TextStyle path the callback
 * result is returned as is. Missing keyframe values are reported through Logger2.fail.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class MultiTypeKeyframeAnimation extends KeyframeAnimation
{
    public final byte Variant;
    
    public MultiTypeKeyframeAnimation(final List list, final byte variant) {
        super(list);
        this.Variant = variant;
    }
    
    @Override
    public final Object getValue(final FloatKeyframe floatKeyframe, final float progress) {
        switch (this.Variant) {
            case 0: {
                return getIntValue(floatKeyframe, progress);
            }
            case 1: {
                final Object startValue = floatKeyframe.startValue;
                Integer result;
                if (startValue != null) {
                    final Object endValue = floatKeyframe.endValue;
                    // 784923401 means the cached int value is not set yet
                    int endInt;
                    // With no end value the keyframe holds still. The end is taken from the cached
                    // start int, so the interpolation below yields the start value at any
                    // progress.
                    if (endValue == null) {
                        endInt = floatKeyframe.startIntValue;
                        if (endInt == 784923401) {
                            endInt = (Integer) startValue;
                            floatKeyframe.startIntValue = endInt;
                        }
                    } else {
                        endInt = floatKeyframe.endIntValue;
                        if (endInt == 784923401) {
                            endInt = (Integer) endValue;
                            floatKeyframe.endIntValue = endInt;
                        }
                    }
                    final ActionHolder2 valueCallback = this.valueCallback;
                    Integer callbackValue;
                    int intValue;
                    // The callback receives the linear keyframe progress here, while the TextStyle
                    // branch passes the interpolated one.
                    if (valueCallback != null && (callbackValue = (Integer) valueCallback.configure(floatKeyframe.startFrame, floatKeyframe.endFrame, (Integer) startValue, endInt, progress, getLinearCurrentKeyframeProgress(), this.progress)) != null) {
                        intValue = callbackValue;
                    } else {
                        int startInt = floatKeyframe.startIntValue;
                        if (startInt == 784923401) {
                            startInt = (Integer) startValue;
                            floatKeyframe.startIntValue = startInt;
                        }
                        final PointF point = MathUtils.DEFAULT_POINT;
                        // There is no clamping here. Start 10, end 20 and progress 0.5 give 15,
                        // while progress 1.2 gives 22, and the cast truncates toward zero.
                        intValue = (int) (progress * (endInt - startInt) + startInt);
                    }
                    result = intValue;
                } else {
                    Logger2.fail("Missing values for keyframe.");
                    result = null;
                }
                return result;
            }
            default: {
                final Object startValue = floatKeyframe.startValue;
                final ActionHolder2 valueCallback = this.valueCallback;
                if (valueCallback != null) {
                    final float startFrame = floatKeyframe.startFrame;
                    final Float endFrame = floatKeyframe.endFrame;
                    float floatValue;
                    if (endFrame == null) {
                        // An open-ended keyframe is reported to the callback with Float.MAX_VALUE
                        // as its end frame.
                        floatValue = Float.MAX_VALUE;
                    }
                    else {
                        floatValue = endFrame;
                    }
                    final Object endValue = floatKeyframe.endValue;
                    TextStyle end;
                    if (endValue == null) {
                        end = (TextStyle) startValue;
                    }
                    else {
                        end = (TextStyle) endValue;
                    }
                    return (TextStyle) valueCallback.configure(startFrame, floatValue, (TextStyle) startValue, end, progress, getInterpolatedCurrentKeyframeProgress(), this.progress);
                }
                // Without a callback the style steps rather than blends. The end style appears
                // only at progress exactly 1.0, and any other progress, or a missing end, keeps
                // the start style.
                if (progress == 1.0f) {
                    final Object endValue = floatKeyframe.endValue;
                    if (endValue != null) {
                        return (TextStyle) endValue;
                    }
                }
                return (TextStyle) startValue;
            }
        }
    }
    
    public final int getIntValue(final FloatKeyframe floatKeyframe, final float progress) {
        final Object startValue = floatKeyframe.startValue;
        final Object value = floatKeyframe.startValue;
        // Both ends are required; if either is null, the failure is logged and the result is 0.
        if (startValue == null || floatKeyframe.endValue == null) {
            Logger2.fail("Missing values for keyframe.");
            return 0;
        }
        final ActionHolder2 valueCallback = this.valueCallback;
        if (valueCallback != null) {
            final Float endFrame = floatKeyframe.endFrame;
            // The callback is skipped for keyframes without an end frame, and a null callback
            // result falls through to interpolation.
            if (endFrame != null) {
                final Integer callbackValue = (Integer) valueCallback.configure(floatKeyframe.startFrame, endFrame, (Integer) value, (Integer) floatKeyframe.endValue, progress, this.getLinearCurrentKeyframeProgress(), this.progress);
                if (callbackValue != null) {
                    return callbackValue;
                }
            }
        }
        // Progress is clamped to 0..1 first, so 1.3 is treated as 1.0 and -0.2 as 0.0 before
        // MathUtils.lerp blends the start and end values.
        return MathUtils.lerp((Integer) value, MathUtils.clamp(progress, 0.0f, 1.0f), (Integer) floatKeyframe.endValue);
    }
}
