/*
 * Turns a layer's transform description into keyframe animations and composes their current values
 * into one android Matrix. The constructor creates an animation for each property present in
 * TransformConfig. addAnimationsToLayer and setListeners hook these to a layer and a listener, and
 * applyValueCallback can later attach callbacks or create missing animations. getMatrix picks one
 * of two compositions depending on whether skewValue, skewAxisValue or skewAxisAngle is nonzero;
 * getMatrixForProgress builds a partial transform for a fraction. Both return the same matrix
 * field and reset it on each call.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;

public final class LayerTransformAnimation {
    /**
     * Single output matrix shared by getMatrix and getMatrixForProgress; a caller that keeps it
     * sees it overwritten by the next call.
     */
    public final Matrix matrix;
    public BaseKeyframeAnimation anchorPoint;
    public BaseKeyframeAnimation position;
    public BaseKeyframeAnimation scale;
    public BaseKeyframeAnimation rotation;
    public FloatKeyframeAnimation skew;
    public FloatKeyframeAnimation skewAngle;
    /**
     * Last skewValue reading behind cosRotation; starts as NaN, which compares unequal to every
     * reading.
     */
    public float cachedRotation;
    /**
     * Last skewAxisValue reading behind cosSkew; NaN until first computed.
     */
    public float cachedSkew;
    /**
     * Forces the alternate path of getMatrix to recompute the cached cosines; true after
     * construction and cleared once they are computed.
     */
    public boolean dirty;

    public final boolean autoOrient;
    /**
     * Cosine of cachedRotation in degrees, or 1 when that reading is 0; scales the y axis in the
     * alternate path of getMatrix.
     */
    public float cosRotation;
    /**
     * Cosine of cachedSkew in degrees, or 1 when that reading is 0; scales the x axis in the same
     * path.
     */
    public float cosSkew;
    /**
     * Last skewAxisAngle reading, used only to decide whether the cosines need recomputing.
     */
    public float cachedSkewAxis;
    public FloatKeyframeAnimation skewValue;
    public FloatKeyframeAnimation skewAxisValue;
    public BaseKeyframeAnimation opacity;
    public BaseKeyframeAnimation startOpacity;
    public BaseKeyframeAnimation endOpacity;
    /**
     * Scratch array of nine matrix entries reused to fill the three skew matrices; it and those
     * matrices are allocated only together with a skew animation.
     */
    public float[] matrixValues;
    public FloatKeyframeAnimation skewAxisAngle;
    public Matrix skewMatrixXY;
    public Matrix skewMatrixX;
    public Matrix skewMatrixY;

    /**
     * A property absent from the config leaves its animation null, and getMatrix skips each null
     * one.
     */
    public LayerTransformAnimation(TransformConfig transformConfig) {
        matrix = new Matrix();
        cachedRotation = Float.NaN;
        cachedSkew = Float.NaN;
        cachedSkewAxis = Float.NaN;
        cosRotation = 1.0f;
        cosSkew = 1.0f;
        dirty = true;
        ColorSlot colorSlot;
        AnchorPointData anchorPointData = transformConfig.anchorPoint;
        this.anchorPoint = anchorPointData == null ? null : anchorPointData.createAnimation();
        Descriptor3 positionData = transformConfig.position;
        this.position = positionData == null ? null : positionData.getDescriptor();
        ColorValue colorValue = transformConfig.scale;
        this.scale = colorValue == null ? null : colorValue.createAnimation();
        ColorSlot colorSlot2 = transformConfig.rotation;
        this.rotation = colorSlot2 == null ? null : colorSlot2.createAnimation();
        ColorSlot colorSlot3 = transformConfig.skew;
        this.skew = colorSlot3 == null ? null : colorSlot3.createAnimation();
        autoOrient = transformConfig.autoOrient;
        ColorSlot colorSlot4 = transformConfig.skewValue;
        this.skewValue = colorSlot4 == null ? null : colorSlot4.createAnimation();
        colorSlot = transformConfig.skewAxisValue;
        this.skewAxisValue = colorSlot == null ? null : colorSlot.createAnimation();
        colorSlot = transformConfig.skewAxisAngle;
        this.skewAxisAngle = colorSlot == null ? null : colorSlot.createAnimation();
        // The skew matrices and scratch array are created only when a skew animation exists,
        // because getMatrix touches them only in its skew step.
        if (this.skew != null) {
            this.skewMatrixX = new Matrix();
            this.skewMatrixY = new Matrix();
            this.skewMatrixXY = new Matrix();
            this.matrixValues = new float[9];
        } else {
            this.skewMatrixX = null;
            this.skewMatrixY = null;
            this.skewMatrixXY = null;
            this.matrixValues = null;
        }
        colorSlot = transformConfig.skewAngle;
        this.skewAngle = colorSlot == null ? null : colorSlot.createAnimation();
        colorValue = transformConfig.opacity;
        if (colorValue != null) {
            this.opacity = ((ColorValue) colorValue).createAnimation();
        }
        colorSlot2 = transformConfig.startOpacity;
        if (colorSlot2 != null) {
            this.startOpacity = ((ColorSlot) colorSlot2).createAnimation();
        } else {
            this.startOpacity = null;
        }
        colorSlot2 = transformConfig.endOpacity;
        if (colorSlot2 != null) {
            this.endOpacity = ((ColorSlot) colorSlot2).createAnimation();
        } else {
            this.endOpacity = null;
        }
    }

    /**
     * Passes all twelve animation fields to the layer in a fixed order, including any that are
     * null.
     */
    public final void addAnimationsToLayer(u50 baseLayer) {
        baseLayer.f(this.opacity);
        baseLayer.f(this.startOpacity);
        baseLayer.f(this.endOpacity);
        baseLayer.f(this.anchorPoint);
        baseLayer.f(this.position);
        baseLayer.f(this.scale);
        baseLayer.f(this.rotation);
        baseLayer.f(this.skew);
        baseLayer.f(this.skewAngle);
        baseLayer.f(this.skewValue);
        baseLayer.f(this.skewAxisValue);
        baseLayer.f(this.skewAxisAngle);
    }

    /**
     * Adds the listener to every non-null animation; skewValue, skewAxisValue and skewAxisAngle
     * also each get a TransformListener bound to this object, tagged 0, 1 and 2.
     */
    public final void setListeners(AnimationListener animationListener) {
        if (this.opacity != null) {
            this.opacity.a(animationListener);
        }
        if (this.startOpacity != null) {
            this.startOpacity.a(animationListener);
        }
        if (this.endOpacity != null) {
            this.endOpacity.a(animationListener);
        }
        if (this.anchorPoint != null) {
            this.anchorPoint.a(animationListener);
        }
        if (this.position != null) {
            this.position.a(animationListener);
        }
        if (this.scale != null) {
            this.scale.a(animationListener);
        }
        if (this.rotation != null) {
            this.rotation.a(animationListener);
        }
        if (this.skew != null) {
            this.skew.a(animationListener);
        }
        if (this.skewAngle != null) {
            this.skewAngle.a(animationListener);
        }
        if (this.skewValue != null) {
            this.skewValue.a(animationListener);
            this.skewValue.a(new TransformListener(this, (byte) 0));
        }
        if (this.skewAxisValue != null) {
            this.skewAxisValue.a(animationListener);
            this.skewAxisValue.a(new TransformListener(this, (byte) 1));
        }
        if (this.skewAxisAngle != null) {
            this.skewAxisAngle.a(animationListener);
            this.skewAxisAngle.a(new TransformListener(this, (byte) 2));
        }
    }

    /**
     * Matches the property key by reference. A property with no animation gets a
     * ValueCallbackAnimation with an initial value (origin point, new ScaleXY, rotation 0 or
     * opacity 100), or a single-keyframe FloatKeyframeAnimation at 0. An existing animation just
     * receives the callback through j. POSITION_X and POSITION_Y are accepted only when position
     * is a SplitPositionAnimation, which keeps separate x and y callbacks. Returns true when a
     * branch handled the key and false when none matched.
     */
    public final boolean applyValueCallback(ColorFilter colorFilter, ActionHolder2 actionHolder2) {
        if (colorFilter == SharedResources.ANCHOR_POINT) {
            if (this.anchorPoint == null) {
                this.anchorPoint = new ValueCallbackAnimation(actionHolder2, new PointF());
            } else {
                this.anchorPoint.j(actionHolder2);
            }
        } else if (colorFilter == SharedResources.POSITION) {
            if (this.position == null) {
                this.position = new ValueCallbackAnimation(actionHolder2, new PointF());
            } else {
                this.position.j(actionHolder2);
            }
        } else if (colorFilter == SharedResources.POSITION_X && (this.position instanceof SplitPositionAnimation)) {
            ((SplitPositionAnimation) this.position).xValueCallback = actionHolder2;
        } else if (colorFilter == SharedResources.POSITION_Y && (this.position instanceof SplitPositionAnimation)) {
            ((SplitPositionAnimation) this.position).yValueCallback = actionHolder2;
        } else if (colorFilter == SharedResources.SCALE) {
            if (this.scale == null) {
                this.scale = new ValueCallbackAnimation(actionHolder2, new ScaleXY());
            } else {
                this.scale.j(actionHolder2);
            }
        } else if (colorFilter == SharedResources.ROTATION) {
            if (this.rotation == null) {
                this.rotation = new ValueCallbackAnimation(actionHolder2, Float.valueOf(0.0f));
            } else {
                this.rotation.j(actionHolder2);
            }
        } else if ((Object) colorFilter == Integer.valueOf(3)) {
            if (this.opacity == null) {
                this.opacity = new ValueCallbackAnimation(actionHolder2, Integer.valueOf(100));
            } else {
                this.opacity.j(actionHolder2);
            }
        } else if (colorFilter == SharedResources.START_OPACITY) {
            if (this.startOpacity == null) {
                this.startOpacity = new ValueCallbackAnimation(actionHolder2, Float.valueOf(100.0f));
            } else {
                this.startOpacity.j(actionHolder2);
            }
        } else if (colorFilter == SharedResources.END_OPACITY) {
            if (this.endOpacity == null) {
                this.endOpacity = new ValueCallbackAnimation(actionHolder2, Float.valueOf(100.0f));
            } else {
                this.endOpacity.j(actionHolder2);
            }
        } else if (colorFilter == SharedResources.SKEW) {
            if (this.skew == null) {
                this.skew = new FloatKeyframeAnimation(Collections.singletonList(new FloatKeyframe(Float.valueOf(0.0f))));
                // A transform made without skew has no skew matrices yet; getMatrix needs them now.
                this.skewMatrixX = new Matrix();
                this.skewMatrixY = new Matrix();
                this.skewMatrixXY = new Matrix();
                this.matrixValues = new float[9];
            }
            this.skew.j(actionHolder2);
        } else if (colorFilter == SharedResources.SKEW_ANGLE) {
            if (this.skewAngle == null) {
                this.skewAngle = new FloatKeyframeAnimation(Collections.singletonList(new FloatKeyframe(Float.valueOf(0.0f))));
            }
            this.skewAngle.j(actionHolder2);
        } else if (colorFilter == SharedResources.SKEW_VALUE) {
            if (this.skewValue == null) {
                this.skewValue = new FloatKeyframeAnimation(Collections.singletonList(new FloatKeyframe(Float.valueOf(0.0f))));
            }
            this.skewValue.j(actionHolder2);
        } else if (colorFilter == SharedResources.SKEW_AXIS_VALUE) {
            if (this.skewAxisValue == null) {
                this.skewAxisValue = new FloatKeyframeAnimation(Collections.singletonList(new FloatKeyframe(Float.valueOf(0.0f))));
            }
            this.skewAxisValue.j(actionHolder2);
        } else if (colorFilter != SharedResources.SKEW_AXIS_ANGLE) {
            return false;
        } else {
            if (this.skewAxisAngle == null) {
                this.skewAxisAngle = new FloatKeyframeAnimation(Collections.singletonList(new FloatKeyframe(Float.valueOf(0.0f))));
            }
            this.skewAxisAngle.j(actionHolder2);
        }
        return true;
    }

    /**
     * Zeros all nine scratch entries so that values from the previous skew matrix do not carry
     * into the next one; requires matrixValues to exist, which holds only while skew is set.
     */
    public final void resetSkewValues() {
        for (int i = 0; i < 9; i++) {
            this.matrixValues[i] = 0.0f;
        }
    }

    /**
     * Each pre operation acts on points before the operations added earlier. Points are therefore
     * moved by the anchor offset first, then scaled, skewed, rotated and finally translated to
     * position, the reverse of the call order.
     */
    public final Matrix getMatrix() {
        float f;
        this.matrix.reset();
        // The standard composition runs only when skewValue, skewAxisValue and skewAxisAngle are
        // each absent or at 0; any nonzero one sends control to the alternate composition further
        // down.
        if (this.skewValue == null || this.skewValue.l() == 0.0f) {
            if (this.skewAxisValue == null || this.skewAxisValue.l() == 0.0f) {
                if (this.skewAxisAngle == null || this.skewAxisAngle.l() == 0.0f) {
                    PointF pointF;
                    float f2;
                    if (this.position != null) {
                        pointF = (PointF) this.position.e();
                        // A missing position or one at the origin adds no translation.
                        if (!(pointF == null || (pointF.x == 0.0f && pointF.y == 0.0f))) {
                            this.matrix.preTranslate(pointF.x, pointF.y);
                        }
                    }
                    // With autoOrient the rotation animation is ignored and the heading of the
                    // position path is used instead; without a position animation no rotation is
                    // applied at all.
                    if (this.autoOrient) {
                        if (this.position != null) {
                            // Sample the position slightly ahead to get the direction of travel
                            float f3 = this.position.d;
                            PointF pointF2 = (PointF) this.position.e();
                            f2 = pointF2.x;
                            float f4 = pointF2.y;
                            // After the forward reading, the progress is set back to d with i so
                            // that later readers see the original point. Moving from (0,0) to
                            // (0,1) gives atan2(1, 0), a 90 degree rotation.
                            this.position.i(0.0001f + f3);
                            pointF2 = (PointF) this.position.e();
                            this.position.i(f3);
                            this.matrix.preRotate((float) Math.toDegrees(Math.atan2(pointF2.y - f4, pointF2.x - f2)));
                        }
                    } else if (this.rotation != null) {
                        // A callback rotation is read through e(); any other rotation animation is
                        // cast to FloatKeyframeAnimation and read through l(), so a different type
                        // would fail the cast.
                        f = this.rotation instanceof ValueCallbackAnimation ? ((Float) this.rotation.e()).floatValue() : ((FloatKeyframeAnimation) this.rotation).l();
                        if (f != 0.0f) {
                            this.matrix.preRotate(f);
                        }
                    }
                    if (this.skew != null) {
                        // For a skewAngle a, f2 becomes cos(90 − a) = sin(a) and sin becomes
                        // cos(a); without skewAngle they are 0 and 1, the same as a = 0.
                        f2 = this.skewAngle == null ? 0.0f : (float) Math.cos(Math.toRadians(-this.skewAngle.l() + 90.0f));
                        float sin = this.skewAngle == null ? 1.0f : (float) Math.sin(Math.toRadians(-this.skewAngle.l() + 90.0f));
                        float tan = (float) Math.tan(Math.toRadians((double) this.skew.l()));
                        resetSkewValues();
                        // skewMatrixX holds the rotation [[f2, sin], [−sin, f2]], skewMatrixY
                        // holds a shear that adds tan(skew)·x to y, and skewMatrixXY holds the
                        // inverse rotation.
                        this.matrixValues[0] = f2;
                        this.matrixValues[1] = sin;
                        this.matrixValues[3] = -sin;
                        this.matrixValues[4] = f2;
                        this.matrixValues[8] = 1.0f;
                        this.skewMatrixX.setValues(this.matrixValues);
                        resetSkewValues();
                        this.matrixValues[0] = 1.0f;
                        this.matrixValues[3] = tan;
                        this.matrixValues[4] = 1.0f;
                        this.matrixValues[8] = 1.0f;
                        this.skewMatrixY.setValues(this.matrixValues);
                        resetSkewValues();
                        this.matrixValues[0] = f2;
                        this.matrixValues[1] = -sin;
                        this.matrixValues[3] = sin;
                        this.matrixValues[4] = f2;
                        this.matrixValues[8] = 1.0f;
                        this.skewMatrixXY.setValues(this.matrixValues);
                        // After both preConcat calls skewMatrixXY equals inverse rotation · shear
                        // · rotation, so the shear acts along the direction set by skewAngle. With
                        // no skewAngle and a skew of 45, (x, y) maps to (x − y, y).
                        this.skewMatrixY.preConcat(this.skewMatrixX);
                        this.skewMatrixXY.preConcat(this.skewMatrixY);
                        this.matrix.preConcat(this.skewMatrixXY);
                    }
                    if (this.scale != null) {
                        ScaleXY scaleXY = (ScaleXY) this.scale.e();
                        // A null scale or the identity scale (1, 1) adds no scaling.
                        if (!(scaleXY == null || (scaleXY.a == 1.0f && scaleXY.b == 1.0f))) {
                            this.matrix.preScale(scaleXY.a, scaleXY.b);
                        }
                    }
                    if (this.anchorPoint != null) {
                        pointF = (PointF) this.anchorPoint.e();
                        if (!(pointF == null || (pointF.x == 0.0f && pointF.y == 0.0f))) {
                            // The anchor is subtracted so that scaling, skew and rotation happen
                            // around it.
                            this.matrix.preTranslate(-pointF.x, -pointF.y);
                        }
                    }
                    return this.matrix;
                }
            }
        }
        // In this path skewValue, skewAxisValue and skewAxisAngle drive the matrix; the rotation,
        // skew and skewAngle animations and autoOrient are not used.
        float l = this.skewValue != null ? this.skewValue.l() : 0.0f;
        if (this.skewAxisValue != null) {
            f = this.skewAxisValue.l();
        } else {
            f = 0.0f;
        }
        float l2 = this.skewAxisAngle != null ? this.skewAxisAngle.l() : 0.0f;
        // The cosines are recomputed only when dirty is set or one of the three readings differs
        // from its cached value, so an unchanged frame skips the trigonometry.
        if (this.dirty || l != this.cachedRotation || f != this.cachedSkew || l2 != this.cachedSkewAxis) {
            this.cachedRotation = l;
            this.cachedSkew = f;
            this.cachedSkewAxis = l2;
            if (l != 0.0f) {
                // Example: a skewValue of 60 gives cosRotation 0.5, which halves the y axis below.
                this.cosRotation = (float) Math.cos(Math.toRadians((double) l));
            } else {
                this.cosRotation = 1.0f;
            }
            if (f != 0.0f) {
                this.cosSkew = (float) Math.cos(Math.toRadians((double) f));
            } else {
                this.cosSkew = 1.0f;
            }
            this.dirty = false;
        }
        PointF pointF3 = this.anchorPoint == null ? null : (PointF) this.anchorPoint.e();
        PointF pointF4 = this.position == null ? null : (PointF) this.position.e();
        ScaleXY scaleXY2 = this.scale == null ? null : (ScaleXY) this.scale.e();
        float f5 = scaleXY2 == null ? 1.0f : scaleXY2.a;
        float f6 = scaleXY2 == null ? 1.0f : scaleXY2.b;
        float f7 = this.cosRotation;
        float f8 = this.cosSkew;
        this.matrix.reset();
        if (!(pointF4 == null || (pointF4.x == 0.0f && pointF4.y == 0.0f))) {
            this.matrix.preTranslate(pointF4.x, pointF4.y);
        }
        if (l2 != 0.0f) {
            // Rotates by the skewAxisAngle reading in degrees. The x scale by cosSkew and the y
            // scale by cosRotation added after it act on points before the rotation.
            this.matrix.preRotate(l2);
        }
        if (f != 0.0f) {
            this.matrix.preScale(f8, 1.0f);
        }
        if (l != 0.0f) {
            this.matrix.preScale(1.0f, f7);
        }
        // Scale and anchor offset are applied as in the standard path, with a missing scale
        // treated as (1, 1).
        if (!(f5 == 1.0f && f6 == 1.0f)) {
            this.matrix.preScale(f5, f6);
        }
        if (!(pointF3 == null || (pointF3.x == 0.0f && pointF3.y == 0.0f))) {
            this.matrix.preTranslate(-pointF3.x, -pointF3.y);
        }
        return this.matrix;
    }

    /**
     * Builds a partial transform for fraction f. Position and the three skew readings are
     * multiplied by f, and rotation is multiplied by f and pivots on the anchor point. Scale is
     * raised to the power f, so f of 0 leaves scale unchanged, f of 1 gives the full value, and a
     * scale of 4 at f 0.5 becomes 2. The anchor serves only as a pivot and is never subtracted.
     */
    public final Matrix getMatrixForProgress(float f) {
        float f2;
        PointF pointF = null;
        PointF pointF2 = this.position == null ? null : (PointF) this.position.e();
        ScaleXY scaleXY = this.scale == null ? null : (ScaleXY) this.scale.e();
        if (this.anchorPoint != null) {
            pointF = (PointF) this.anchorPoint.e();
        }
        this.matrix.reset();
        if (pointF2 != null) {
            this.matrix.preTranslate(pointF2.x * f, pointF2.y * f);
        }
        float l = this.skewValue != null ? this.skewValue.l() * f : 0.0f;
        float l2 = this.skewAxisValue != null ? this.skewAxisValue.l() * f : 0.0f;
        if (this.skewAxisAngle != null) {
            f2 = this.skewAxisAngle.l() * f;
        } else {
            f2 = 0.0f;
        }
        // The skew-axis composition is used when any scaled reading is nonzero; rotation is used
        // only when all three are 0, and its value must then be a Float.
        if (!(l == 0.0f && l2 == 0.0f && f2 == 0.0f)) {
            float cos = l != 0.0f ? (float) Math.cos(Math.toRadians((double) l)) : 1.0f;
            float cos2 = l2 != 0.0f ? (float) Math.cos(Math.toRadians((double) l2)) : 1.0f;
            if (f2 != 0.0f) {
                this.matrix.preRotate(f2, pointF == null ? 0.0f : pointF.x, pointF == null ? 0.0f : pointF.y);
            }
            if (l2 != 0.0f) {
                this.matrix.preScale(cos2, 1.0f);
            }
            if (l != 0.0f) {
                this.matrix.preScale(1.0f, cos);
            }
        } else if (this.rotation != null) {
            float angle = ((Float) this.rotation.e()).floatValue() * f;
            this.matrix.preRotate(angle, pointF == null ? 0.0f : pointF.x, pointF == null ? 0.0f : pointF.y);
        }
        if (scaleXY != null) {
            this.matrix.preScale((float) Math.pow((double) scaleXY.a, (double) f), (float) Math.pow((double) scaleXY.b, (double) f));
        }
        return this.matrix;
    }
}
