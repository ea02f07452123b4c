/*
 * Animates a highlight shape on an AnimationTarget. On each frame, applyTransformation builds a
 * circle, rectangle or arc from the interpolated time, hands it to the target under a fixed slot
 * index, and then requests a redraw. The constructor that ran sets mode: 1 for a circle, 2 for a
 * rectangle, 3 for an arc. animationType sets the motion: 0 scales up from zero, 1 shrinks from
 * maxRadius down to the base radius, and 2 grows outward toward the screen edges. Early in the run
 * the target also gets its help background color if it is still transparent.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.norvotix.languages.R;

public final class CircularRevealAnimation extends Animation {
    public final AnimationTarget target;
    public final TutorialOverlay view;
    /**
     * Selects the motion in applyTransformation; any value other than 0, 1 and 2 changes no shape
     * and only refreshes the background and redraws.
     */
    public final byte animationType;
    /**
     * Key under which each frame's shape goes to the target; the arc path replaces list entries
     * whose id equals it.
     */
    public final int index;
    /**
     * Distance from the start point to the farthest screen corner, so a circle of this radius
     * centered there covers the whole screen.
     */
    public final int maxRadius;
    public final byte mode;
    public int alpha;
    public int centerX;
    public int centerY;
    public int color;
    public int flags;
    public int margin;
    public int offset;
    public int radiusOffset;
    public int rectLeft;
    public int rectTop;
    public int strokeAlpha;
    public int style;

    /**
     * Rectangle variant (mode 2): the stored center is moved 5 up and left, the extent is grown by
     * 10, and only this constructor sets rectLeft and rectTop.
     */
    public CircularRevealAnimation(TutorialOverlay overlay, AnimationTarget target, int x, int y, int rectLeft, int rectTop, int animationType, int index) {
        this.view = overlay;
        this.target = target;
        this.mode = 2;
        this.centerX = x - 5;
        this.centerY = y - 5;
        this.rectLeft = rectLeft + 10;
        this.rectTop = rectTop + 10;
        this.animationType = (byte) animationType;
        this.index = index;
        int screenWidth = overlay.screenWidth;
        int dx = screenWidth - x;
        // max(W - x, x) is the reach to the farther edge; e.g. W = 1080, x = 200 gives 880, and
        // with H = 1920, y = 300 giving 1620, maxRadius = round(sqrt(880² + 1620²)) = 1844.
        int maxX = Math.max(dx, screenWidth - dx);
        int screenHeight = overlay.screenHeight;
        int dy = screenHeight - y;
        int maxY = Math.max(dy, screenHeight - dy);
        this.maxRadius = Math.round((float) Math.sqrt(maxX * maxX + maxY * maxY));
    }

    /**
     * Circle variant (mode 1): radiusOffset is the given radius plus 10 and is the base radius
     * that every animation type adds to or scales.
     */
    public CircularRevealAnimation(TutorialOverlay overlay, AnimationTarget target, int x, int y, int radius, int animationType, int index) {
        this.view = overlay;
        this.target = target;
        this.mode = 1;
        this.centerX = x;
        this.centerY = y;
        this.radiusOffset = radius + 10;
        this.animationType = (byte) animationType;
        this.index = index;
        int screenWidth = overlay.screenWidth;
        int dx = screenWidth - x;
        int maxX = Math.max(dx, screenWidth - dx);
        int screenHeight = overlay.screenHeight;
        int dy = screenHeight - y;
        int maxY = Math.max(dy, screenHeight - dy);
        this.maxRadius = Math.round((float) Math.sqrt(maxX * maxX + maxY * maxY));
    }

    /**
     * Arc variant (mode 3): values needs at least seven entries, in the order color, alpha,
     * offset, strokeAlpha, style, margin, flags. The index is fixed at 2 and animationType at 0,
     * the only type whose branch draws arcs.
     */
    public CircularRevealAnimation(TutorialOverlay overlay, AnimationTarget target, int[] values) {
        this.view = overlay;
        this.target = target;
        this.mode = 3;
        this.animationType = 0;
        this.index = 2;
        this.color = values[0];
        this.alpha = values[1];
        this.offset = values[2];
        this.strokeAlpha = values[3];
        this.style = values[4];
        this.margin = values[5];
        this.flags = values[6];
        int screenWidth = overlay.screenWidth;
        // centerX and centerY are still zero here, so maxX and maxY equal the screen size and
        // maxRadius is the screen diagonal.
        int dx = screenWidth - this.centerX;
        int maxX = Math.max(dx, screenWidth - dx);
        int screenHeight = overlay.screenHeight;
        int dy = screenHeight - this.centerY;
        int maxY = Math.max(dy, screenHeight - dy);
        this.maxRadius = Math.round((float) Math.sqrt(maxX * maxX + maxY * maxY));
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        int rectTop = this.rectTop;
        int rectLeft = this.rectLeft;
        byte mode = this.mode;
        int radiusOffset = this.radiusOffset;
        TutorialOverlay customAnimationView = this.view;
        int centerY1 = this.centerY;
        int centerX1 = this.centerX;
        int index = this.index;
        AnimationTarget helpItemView = this.target;
        byte animationType = this.animationType;
        if (animationType != 0) {
            int maxRadius = this.maxRadius;
            if (animationType != 1) {
                if (animationType == 2) {
                    // Grows from radiusOffset at t = 0 to maxRadius + radiusOffset at t = 1.
                    int radius = Math.round(maxRadius * interpolatedTime) + radiusOffset;
                    if (mode == 1) {
                        helpItemView.setCircle(index, new CircleShape(centerX1, centerY1, radius));
                    } else if (mode == 2) {
                        // Right and bottom move from the rectangle's extent out to the screen
                        // size, while left and top move from the center to 0; e.g. rectLeft 300,
                        // width 1080, t = 0.5 gives right = 390 + 300 = 690.
                        int right = (int) ((customAnimationView.screenWidth - rectLeft) * interpolatedTime) + rectLeft;
                        int bottom = (int) ((customAnimationView.screenHeight - rectTop) * interpolatedTime) + rectTop;
                        helpItemView.setRect(index, new RoundedRectDrawable(centerX1 - (int) (centerX1 * interpolatedTime), centerY1 - (int) (centerY1 * interpolatedTime), right, bottom));
                    }
                }
            } else {
                // Reverse of type 2: starts at maxRadius + radiusOffset and shrinks to
                // radiusOffset at t = 1.
                int radius = Math.round(maxRadius * (1.0F - interpolatedTime) + radiusOffset);
                if (mode == 1) {
                    helpItemView.setCircle(index, new CircleShape(centerX1, centerY1, radius));
                } else if (mode == 2) {
                    helpItemView.setRect(index, new RoundedRectDrawable(centerX1, centerY1, (int) (rectLeft * interpolatedTime), rectTop));
                }
            }
        } else {
            // Scales from 0 at t = 0 up to radiusOffset, so type 0 grows the shape only to its
            // base size.
            int radius = Math.round(radiusOffset * interpolatedTime);
            if (mode == 1) {
                helpItemView.setCircle(index, new CircleShape(centerX1, centerY1, radius));
            } else if (mode == 2) {
                helpItemView.setRect(index, new RoundedRectDrawable(centerX1, centerY1, (int) (rectLeft * interpolatedTime), rectTop));
            } else if (mode == 3) {
                float strokeWidth = customAnimationView.activity.getResources().getInteger(R.integer.end_begin_rule_strokeWidth) * 2.0F;
                int style = this.style;
                int flags = this.flags;
                int margin = this.margin;
                int strokeAlpha = this.strokeAlpha;
                int alpha = this.alpha;
                int color = this.color;
                // Style 7 gets a fixed-radius arc; every other style gets an offset arc sized by
                // the offset and strokeAlpha values.
                if (style == 7) {
                    byte found;
                    RadiusArc mRadiusArcCustom = new RadiusArc((byte) 15);
                    mRadiusArcCustom.radius = 40.0f;
                    mRadiusArcCustom.strokeWidth = strokeWidth;
                    mRadiusArcCustom.color = color;
                    mRadiusArcCustom.alpha = alpha;
                    mRadiusArcCustom.strokeAlpha = strokeAlpha;
                    mRadiusArcCustom.progress = interpolatedTime;
                    mRadiusArcCustom.flags = flags;
                    mRadiusArcCustom.margin = margin;
                    // Replace every entry with this index; append one if none matched.
                    if (helpItemView.shapes.size() > 0) {
                        found = 0;
                        for (int i = 0; i < helpItemView.shapes.size(); i++) {
                            if (((ShapeEntry) helpItemView.shapes.get(i)).id == index) {
                                helpItemView.shapes.set(i, new ShapeEntry(index, mRadiusArcCustom));
                                found = 1;
                            }
                        }
                    } else {
                        found = 0;
                    }
                    if (found == 0) {
                        helpItemView.shapes.add(new ShapeEntry(index, mRadiusArcCustom));
                    }
                } else {
                    byte found;
                    OffsetArc arcCustomNew = new OffsetArc((byte) 15);
                    arcCustomNew.strokeWidth = strokeWidth;
                    arcCustomNew.capLength = 4.0F * strokeWidth;
                    arcCustomNew.color = color;
                    arcCustomNew.alpha = alpha;
                    float width = arcCustomNew.width = this.offset;
                    arcCustomNew.height = strokeAlpha;
                    arcCustomNew.progress = interpolatedTime;
                    arcCustomNew.endOffset = flags;
                    // Starts half a stroke inside width minus margin; e.g. offset 200, margin 20,
                    // strokeWidth 8 gives 176.
                    arcCustomNew.startOffset = width - margin - strokeWidth / 2.0F;
                    if (helpItemView.shapes.size() > 0) {
                        found = 0;
                        for (int i = 0; i < helpItemView.shapes.size(); i++) {
                            if (((ShapeEntry) helpItemView.shapes.get(i)).id == index) {
                                helpItemView.shapes.set(i, new ShapeEntry(index, arcCustomNew));
                                found = 1;
                            }
                        }
                    } else {
                        found = 0;
                    }
                    if (found == 0) {
                        helpItemView.shapes.add(new ShapeEntry(index, arcCustomNew));
                    }
                }
            }
        }
        // Runs only in the first tenth of the run and only while the overlay is still the
        // transparent color, so a color already set is not overwritten here.
        if (interpolatedTime < 0.1F && helpItemView.getBackgroundOverlayColor() == customAnimationView.activity.getColor(R.color.transparent)) {
            helpItemView.setBackgroundOverlayColor(customAnimationView.activity.getColor(R.color.help_background_color));
        }
        // postInvalidate queues a redraw from any thread, so the new shape shows on the next
        // frame.
        helpItemView.postInvalidate();
    }
}
