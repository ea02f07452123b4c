/*
 * Animates this layout's height between 0 and the measured height of its first child, which must
 * be a LinearLayout, while that child's own children fade in or out. onSizeChanged records the
 * content height once, in extraHeight, and then replays any expand or collapse that was requested
 * earlier. expand and toggle build an animator through createHeightAnimator. That method returns
 * null until extraHeight is positive, and the request is then kept in pendingState. On every size
 * change the layout height is set from the expanded flag.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * A layout with expansion animation.
 */
public final class ExpandableLayout extends RelativeLayout {
    /**
     * A negative value is passed to Preconditions.fail and the old duration is kept; zero and
     * positive values are stored as given.
     */
    public void setDuration(int duration) {
        if (duration < 0) {
            Preconditions.fail(KeyFormatter2.concat(duration, "Animators cannot have negative duration: "));
            return;
        }
        this.duration = duration;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * Only changes the flag and asks for a layout pass; no animation runs, and the next
     * onSizeChanged picks the height from the flag.
     */
    public void setExpanded(boolean expand) {
        expanded = expand;
        requestLayout();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Measurement is taken once: measured turns true only when the child's height is positive,
        // so a zero-height first pass is tried again on a later size change.
        if (measured == false) {
            // getChildAt returns null when there are no children; a first child that is not a
            // LinearLayout makes this cast throw.
            LinearLayout subLayout = (LinearLayout) getChildAt(0);
            if (subLayout != null) {
                {
                    double contentHeight = subLayout.getMeasuredHeight();
                    this.extraHeight = (int) contentHeight;
                }
                if (this.extraHeight > 0) {
                    measured = true;
                    // pendingState starts at -1. The first successful measurement runs an
                    // animation only if expand() or toggle() requested one earlier.
                    if (pendingState != -1) {
                        if (pendingState == 1) {
                            expand();
                        } else {
                            setChildrenVisible(true);
                            // The replayed collapse: children are made fully visible first, then
                            // the height animates from extraHeight down to 0.
                            ValueAnimator heightAnimator = createHeightAnimator(extraHeight, 0, duration, interpolator, false);
                            if (heightAnimator != null) {
                                heightAnimator.start();
                            } else {
                                this.pendingState = 0;
                            }
                        }
                        this.pendingState = -1;
                    }
                }
            }
        }

        // Runs after any replay on every size change, so the layout params height is reset to
        // extraHeight when expanded and to 0 otherwise.
        if (expanded == true) {
            setLayoutSize(extraHeight);
        } else {
            setLayoutSize(0);
        }
    }

    /**
     * Only changes the height field of the current params; it calls neither setLayoutParams nor
     * requestLayout.
     */
    private void setLayoutSize(int height) {
        getLayoutParams().height = height;
    }

    /**
     * Children are hidden at alpha 0 before the height animates from 0 to extraHeight. If no
     * animator can be built yet, pendingState 1 makes onSizeChanged call expand after the first
     * good measurement.
     */
    public final void expand() {
        setChildrenVisible(false);
        ValueAnimator heightAnimator = this.createHeightAnimator(0, extraHeight, duration, interpolator, true);
        if (heightAnimator != null) {
            heightAnimator.start();
        } else {
            pendingState = 1;
        }
    }


    /**
     * Collapses an expanded layout (its children fade out as the height shrinks) and expands a
     * collapsed one. Before the first measurement the request is kept in pendingState.
     */
    public final void toggle() {
        if (!expanded) {
            expand();
            return;
        }
        // Children are shown at alpha 1 before the height shrinks, so the animator listeners can
        // fade them out; a null animator stores 0 for a later collapse.
        setChildrenVisible(true);
        ValueAnimator heightAnimator = createHeightAnimator(extraHeight, 0, duration, interpolator, false);
        if (heightAnimator != null) {
            heightAnimator.start();
        } else {
            pendingState = 0;
        }
    }

    /**
     * Sets visibility and alpha together on each non-null child of the first child and resets its
     * height to WRAP_CONTENT, with no animation.
     */
    public final void setChildrenVisible(boolean show) {
        LinearLayout subLayout = (LinearLayout) getChildAt(0);
        if (subLayout != null) {
            {
                int childCount = subLayout.getChildCount();
                int i = 0;
                while (i < childCount) {
                    View child = subLayout.getChildAt(i);
                    if (child != null) {
                        if (show == true) {
                            child.setVisibility(VISIBLE);
                        } else {
                            child.setVisibility(INVISIBLE);
                        }
                        if (show == true) {
                            child.setAlpha(1.0f);
                        } else {
                            child.setAlpha(0.0f);
                        }
                        {
                            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                            layoutParams.height = LayoutParams.WRAP_CONTENT;
                            child.setLayoutParams(layoutParams);
                        }
                    }
                    i++;
                }
            }
        }
    }

    public final ValueAnimator createHeightAnimator(int sizeBefore, int sizeAfter, long animationDuration, TimeInterpolator interpolator1, boolean expand) {
        LinearLayout subLayout = (LinearLayout) getChildAt(0);
        if (subLayout != null) {
            // Do nothing if we haven't been measured yet or inappropriate sizes are being passed.
            if (extraHeight > 0 && sizeBefore >= 0 && sizeAfter >= 0) {
                // The child count is read when the animator is built, and the update listener gets
                // that count together with the direction.
                int childCount = subLayout.getChildCount();

                // With extraHeight 300, an expand animates ints from 0 to 300 and a collapse from
                // 300 to 0.
                ValueAnimator heightAnimator = ValueAnimator.ofInt(sizeBefore, sizeAfter);
                heightAnimator.setDuration(animationDuration);
                heightAnimator.setInterpolator(interpolator1);

                // Set animation of height of the container
                heightAnimator.addUpdateListener(new AnimationUpdateListener(this, childCount, expand));

                // Set fade of children.
                heightAnimator.addListener(new AnimationCallback((byte) 3, this, expand));
                return heightAnimator;
            }
        }
        return null;
    }

    /**
     * Fades one child of the first child: it resets the child's height to WRAP_CONTENT, sets
     * visibility, starts alpha at the opposite end, then animates alpha over 200 ms. A fade-in
     * starts after a 50 ms delay.
     */
    public final void animateChild(int index, boolean fadeIn) {
        LinearLayout subLayout = (LinearLayout) getChildAt(0);
        if (subLayout != null) {
            View child = subLayout.getChildAt(index);
            if (child != null) {
                {
                    ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                    layoutParams.height = LayoutParams.WRAP_CONTENT;
                    child.setLayoutParams(layoutParams);
                }
                if (fadeIn == true) {
                    child.setVisibility(VISIBLE);
                } else {
                    child.setVisibility(INVISIBLE);
                }
                child.setAlpha(fadeIn ? 0.0f : 1.0f);
                child.animate()
                        .setDuration(200).setStartDelay((long) (fadeIn ? 50 : 0))
                        .alpha(fadeIn ? 1.0f : 0.0f)
                        .start();
            }

        }
    }

    /**
     * The only constructor; duration starts at 0, the interpolator at null and expanded at false
     * until the setters are called.
     */
    public ExpandableLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int duration;
    public TimeInterpolator interpolator;
    public boolean expanded;   // Whether we're currently expanded or collapsed.
    public int contentHeight;
    public int collapsedHeight;
    public int extraHeight;     // Height we need to animate through.
    public boolean measured;
    public int pendingState = -1;    // Animation to run once measured: 1 expands, -1 none, otherwise collapses.
    public int lastWidth = -1;  // The size last measured (-1 before the first measure).
    public int lastHeight = -1;
}
