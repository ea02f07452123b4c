/*
 * Smooth scroller whose overrides switch on mode, reading target as a different type per mode.
 * Mode 0 uses a SnapCalculator, mode 1 a CarouselLayoutManager, mode 2 a RecyclerViewPager and
 * mode 3 a SpeedyLinearLayoutManager. Any mode a method does not list falls back to the base
 * scroller. The speed and time overrides feed the durations that onTargetFound schedules.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvotix.utils.SpeedyLinearLayoutManager;
import com.norvotix.widgets.recyclerviewpager.RecyclerViewPager;
import com.mig35.carousellayoutmanager.CarouselLayoutManager;

public final class SnapScroller extends BaseSmoothScroller {

    public final byte mode;
    public final Object target;

    /**
     * mode and target must match, or the mode's branch fails its cast with ClassCastException.
     */
    public SnapScroller(byte mode, Context context, Object target) {
        super(context);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public int calculateDxToMakeVisible(View targetView, int snapPreference) {
        switch (mode) {
            case 1 -> {
                // When the carousel's g() is false, mode 1 asks for no horizontal movement.
                int dx = 0;
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) target;
                if (carouselLayoutManager.g()) {
                    int mConsumed = androidx.recyclerview.widget.e.N(targetView);
                    if ((0 - 1) * carouselLayoutManager.r.intValue() != 0) {
                        throw null;
                    }
                    float scrollOffset;
                    for (scrollOffset = 0.0F; Math.round(scrollOffset) >= 0; scrollOffset -= (float) 0) {
                    }
                    dx = Math.round((scrollOffset - mConsumed) * carouselLayoutManager.r.intValue());
                }
                return dx;
            }
            default -> {
                return super.calculateDxToMakeVisible(targetView, snapPreference);
            }
        }
    }

    @Override
    public int calculateDyToMakeVisible(View targetView, int snapPreference) {
        switch (mode) {
            // Mode 1 calls y() on the carousel for its effect and never moves vertically.
            case 1 -> {
                ((CarouselLayoutManager) target).y();
                return 0;
            }
            default -> {
                return super.calculateDyToMakeVisible(targetView, snapPreference);
            }
        }
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (mode) {
            case 0 -> {
                // Mode 0 takes 100 ms per inch. At 440 dpi that is about 0.227 ms per pixel.
                return 100.0F / displayMetrics.densityDpi;
            }
            case 2 -> {
                // Mode 2 uses the pager's configurable millisPerInch, again divided by density.
                return ((RecyclerViewPager) target).millisPerInch / displayMetrics.densityDpi;
            }
            case 3 -> {
                // Mode 3 takes a flat 100 ms per pixel, whatever the density.
                return 100.0F;
            }
            default -> {
                return super.calculateSpeedPerPixel(displayMetrics);
            }
        }
    }

    @Override
    public int calculateTimeForScrolling(int dx) {
        switch (mode) {
            case 0 -> {
                // Mode 0 caps every scroll at 100 ms.
                return Math.min(100, super.calculateTimeForScrolling(dx));
            }
            // The factor 0.0F makes the product 0 for any dx, so mode 3 always returns exactly 1.
            case 3 -> {
                // At least 1 ms: the recycler view refuses a zero duration with an interpolator.
                return Math.max(1, (int) (dx / 100.0F * 0.0F));
            }
            default -> {
                return super.calculateTimeForScrolling(dx);
            }
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        switch (mode) {
            case 2 -> {
                // Mode 2 returns a null vector while no layout manager is attached.
                if (getLayoutManager() == null) {
                    return null;
                } else {
                    // The attached layout manager must be a LinearLayoutManager.
                    return ((LinearLayoutManager) getLayoutManager()).computeScrollVectorForPosition(targetPosition);
                }
            }
            case 3 -> {
                // Mode 3 asks the target layout manager directly, not the attached one.
                return ((SpeedyLinearLayoutManager) target).computeScrollVectorForPosition(targetPosition);
            }
            default -> {
                return super.computeScrollVectorForPosition(targetPosition);
            }
        }
    }

    @Override
    public void onTargetFound(View targetView, ScrollState state, ScrollAction action) {
        byte mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0 -> {
                SnapCalculator snapCalculator = (SnapCalculator) target;
                // Mode 0 gets the x and y distances from targetView to its snap position.
                int[] distances = snapCalculator.distanceToSnap(snapCalculator.recyclerView.getLayoutManager(), targetView);
                int dx = distances[0];
                int dy = distances[1];
                // Duration follows the longer axis: dx -120 and dy 40 use 120.
                int duration = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                // A zero duration schedules nothing, so the action is left as it was.
                if (duration > 0) {
                    action.schedule(dx, dy, duration, mDecelerateInterpolator);
                }
            }
            case 2 -> {
                if (getLayoutManager() == null) {
                    return;
                }
                // For mode 2 both calls reach the base scroller's default computations.
                int dx = calculateDxToMakeVisible(targetView, getHorizontalSnapPreference());
                int dy = calculateDyToMakeVisible(targetView, getVerticalSnapPreference());
                // Positive offsets shrink by the leading decoration and others, including 0, grow
                // by the trailing one. With dx 50 and a left width of 8, dx becomes 42, while dx
                // -50 with a right width of 8 becomes -42.
                if (dx > 0) {
                    getLayoutManager().getClass();
                    dx = dx - getLayoutManager().getLeftDecorationWidth(targetView);
                } else {
                    getLayoutManager().getClass();
                    dx = dx + getLayoutManager().getRightDecorationWidth(targetView);
                }
                if (dy > 0) {
                    getLayoutManager().getClass();
                    dy = dy - getLayoutManager().getTopDecorationHeight(targetView);
                } else {
                    getLayoutManager().getClass();
                    dy = dy + getLayoutManager().getBottomDecorationHeight(targetView);
                }
                // Straight-line distance: dx 30 and dy 40 give 50.
                final int distance = (int) Math.sqrt(dx * dx + dy * dy);
                final int time = calculateTimeForDeceleration(distance);
                // The offsets are negated, as in the base linear scroller, because they move the
                // view while the action scrolls the content. The pager's own interpolator shapes
                // the motion.
                if (time > 0) {
                    action.schedule(-dx, -dy, time, ((RecyclerViewPager) target).scrollInterpolator);
                }
            }
            default -> {
                // Modes 1 and 3 use the base target handling.
                super.onTargetFound(targetView, state, action);
            }
        }
    }
}
