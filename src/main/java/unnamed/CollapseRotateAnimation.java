/*
 * Moves the tutorial overlay's icon between two points and turns it to a target angle, as a
 * one-shot animation. On each frame, applyTransformation derives x and y from the interpolated
 * time and pushes them to the icon through a zero-duration view animator. Rotation changes only in
 * the middle of the run. The start angle is read from the icon when the animation is built, so
 * build it just before starting it.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class CollapseRotateAnimation extends Animation {
    public final float endRotation;
    public final TutorialOverlay holder;
    public float startRotation;
    public final float xFrom;
    public final float xTo;
    public final float yFrom;
    public final float yTo;

    public CollapseRotateAnimation(TutorialOverlay tutorialOverlay, float xFrom, float xTo, float yFrom, float yTo, float endRotation) {
        this.holder = tutorialOverlay;
        this.startRotation = 0.0f;
        this.xFrom = xFrom;
        this.xTo = xTo;
        this.yFrom = yFrom;
        this.yTo = yTo;
        this.endRotation = endRotation;
        // This replaces the 0 set above with the icon's current angle, so the turn starts from
        // wherever the icon is now.
        this.startRotation = tutorialOverlay.iconView.getRotation();
        tutorialOverlay.iconView.getY();
    }

    @Override // android.view.animation.Animation
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        float toX = this.xTo;
        float fromX = this.xFrom;
        float x = FragmentTransactionFactory.interpolate(toX, fromX, interpolatedTime, fromX);
        float toY = this.yTo;
        float fromY = this.yFrom;
        float y = FragmentTransactionFactory.interpolate(toY, fromY, interpolatedTime, fromY);
        // When x moves toward smaller values, it is recomputed from the distance fromX - toX with
        // toX as the base, in place of the forward form above.
        if (toX < fromX) {
            x = FragmentTransactionFactory.interpolate(1.0f, interpolatedTime, fromX - toX, toX);
        }
        if (toY < fromY) {
            y = FragmentTransactionFactory.interpolate(1.0f, interpolatedTime, fromY - toY, toY);
        }
        TutorialOverlay tutorialOverlay = this.holder;
        // If both endpoints on an axis are zero or negative, that axis is never written, so the
        // icon keeps its layout position there.
        if (fromX > 0.0f || toX > 0.0f) {
            tutorialOverlay.iconView.animate().x(x).setDuration(0L).start();
        }
        if (fromY > 0.0f || toY > 0.0f) {
            tutorialOverlay.iconView.animate().y(y).setDuration(0L).start();
        }
        // Frames outside this window keep the angle that the last frame inside it set; at 0.475
        // the progress is 0.5.
        if (interpolatedTime >= 0.15f && interpolatedTime <= 0.8f) {
            // progress of the rotation phase, mapped from [0.15, 0.8] onto [0, 1]
            float rotationProgress = (interpolatedTime - 0.15f) * 1.5384616f;
            float start = this.startRotation;
            float end = this.endRotation;
            // The branch follows direction: start 90 and end 0 take the else form, with distance
            // 90 based at 0.
            if (start <= end) {
                float rotation = FragmentTransactionFactory.interpolate(end, start, rotationProgress, start);
                tutorialOverlay.iconView.setRotation(rotation);
            } else {
                float rotation = FragmentTransactionFactory.interpolate(1.0f, rotationProgress, start - end, end);
                tutorialOverlay.iconView.setRotation(rotation);
            }
        }
    }
}
