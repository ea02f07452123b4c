package com.norvotix.languages.fragments.bottom_menu.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExpandableLayoutListener;
import unnamed.ExpandableLayoutSavedState;
import unnamed.InterpolatorFactory;
import com.norvotix.languages.R;

/**
 * RelativeLayout that sets its own height, or width when not vertical, between closePosition and
 * expandedSize, taking sizes from the running total of its children.
 */
public class ExpandableRelativeLayout extends RelativeLayout {

    private ExpandableLayoutListener listener;

    /**
     * Interpolator to used animations
     */
    public TimeInterpolator interpolator = new LinearInterpolator();

    /**
     * Orientation of layout (1 means vertical)
     */
    private int orientation;

    /**
     * Size of closing state
     */
    public int closePosition = 0;

    /**
     * Size of the opening state
     */
    public int expandedSize = 0;

    /**
     * Duration of animations
     */
    public int duration;

    /**
     * Whether the layout is expanded
     */
    public boolean expanded;
    private int openIndex;
    private int closeIndex;

    private boolean layoutDone = false;
    private boolean sizesComputed = false;
    public boolean animating = false;

    private ExpandableLayoutSavedState savedState;

    private List<Integer> childSizes = new ArrayList<>();

    /**
     * Public constructor called from Android layout attributes
     *
     * @param context The context of activity
     * @param attrs   The xml attributes
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ExpandableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Public constructor called from Android layout attributes
     *
     * @param context The context of activity
     * @param attrs   The xml attributes
     */
    public ExpandableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Public constructor
     *
     * @param context The context of activity
     */
    public ExpandableRelativeLayout(Context context) {
        this(context, null);
    }

    /**
     * Public constructor
     *
     * @param context The context of activity
     * @param atts    The xml attributes
     */
    public ExpandableRelativeLayout(Context context, AttributeSet atts) {
        this(context, atts, 0);
    }

    /**
     * Initializes the layout state
     *
     * @param context      The context of activity
     * @param attrs        The xml attributes
     * @param defStyleAttr The xml default style attribute
     */
    private void init(final Context context, final AttributeSet attrs,
                      final int defStyleAttr) {
        // Attributes are read by position, so these indices must match the order of
        // R.styleable.expandableLayout.
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.expandableLayout, defStyleAttr, 0);
        duration = attributes.getInteger(R.styleable.expandableLayout_ael_duration, 300);
        expanded = attributes.getBoolean(R.styleable.expandableLayout_ael_expanded, false);
        orientation = attributes.getInteger(R.styleable.expandableLayout_ael_orientation, LinearLayout.VERTICAL);
        // The defaults turn both start-up animations off: openIndex is never below the child
        // count, and closeIndex fails the closeIndex > 0 check.
        openIndex = attributes.getInteger(0, Integer.MAX_VALUE);
        closeIndex = attributes.getInteger(1, Integer.MIN_VALUE);
        interpolator = InterpolatorFactory.createInterpolator(attributes.getInteger(
                4, 8)
        );
        attributes.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Sizes are fixed after the first pass that yields a positive total, so a pass where
        // children still measure zero is retried. At least one child is required, or the
        // last-entry lookup below throws.
        if (!sizesComputed) {
            childSizes.clear();

            int sum = 0;
            for (int i = 0; i < getChildCount(); i++) {
                final View _v = getChildAt(i);
                final LayoutParams _params =
                        (LayoutParams) _v.getLayoutParams();
                final int _height = isVertical()
                        ? _v.getMeasuredHeight() : _v.getMeasuredWidth();
                final int _margin =
                        (isVertical() ?
                                _params.topMargin + _params.bottomMargin :
                                _params.leftMargin + _params.rightMargin);

                // each entry holds the cumulative size up to and including this child
                sum = _height + _margin + (i > 0 ? childSizes.get(i - 1) : 0);
                childSizes.add(sum);
            }
            // For example, children of 40 and 60 with 5 + 5 margins give [50, 110] and an
            // expandedSize of 110.
            expandedSize = childSizes.get(childSizes.size() - 1);

            if (expandedSize > 0) {
                sizesComputed = true;
            }
        }
        // Runs once per setExpanded call; a restored size, if any, is applied last, once, and
        // overrides both branches on that pass.
        if (!layoutDone) {
            if (expanded) {
                setLayoutSize(expandedSize);
            } else {
                setLayoutSize(closePosition);
            }
            if (childSizes.size() > openIndex && childSizes.size() > 0 && !animating) {
                // Duration 0 makes this a jump to the cumulative size at openIndex, not a timed
                // animation.
                final ValueAnimator _an = createAnimator(
                        getCurrentPosition(), childSizes.get(openIndex),
                        0, null
                );

                _an.start();
            }
            if (closeIndex > 0 && expandedSize >= closeIndex && expandedSize > 0 && !animating) {
                if (closeIndex >= 0 && expandedSize >= closeIndex) {
                    // closeIndex is used directly as the target size in pixels, not as a child
                    // index.
                    final ValueAnimator _an2 = createAnimator(
                            getCurrentPosition(), closeIndex,
                            0, null
                    );
                    _an2.start();
                }
            }
            layoutDone = true;
            if (savedState == null) {
                return;
            }
            setLayoutSize(savedState.size);
            savedState = null;
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable _superState = super.onSaveInstanceState();
        final ExpandableLayoutSavedState _ess = new ExpandableLayoutSavedState(_superState);

        // Saves the current measured size, which onMeasure applies after its first layout.
        _ess.size = getCurrentPosition();

        return _ess;
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable state) {
        if (!(state instanceof ExpandableLayoutSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        final ExpandableLayoutSavedState _ess = (ExpandableLayoutSavedState) state;
        final Parcelable _superState = _ess.getSuperState();

        super.onRestoreInstanceState(_superState);
        // Held until the next onMeasure pass where layoutDone is false.
        savedState = _ess;
    }

    /**
     * Sets a listener for state changes
     *
     * @param listener the listener to handle the changed state
     */
    public void setListener(final ExpandableLayoutListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the desired animation duration
     *
     * @param duration the duration of the animation
     */
    public void setDuration(final int duration) {
        if (duration < 0) {
            throw new IllegalArgumentException("Animators cannot have negative duration: "
                    + duration);
        }
        this.duration = duration;
    }

    /**
     * Sets the internal state to expanded
     *
     * @param expanded whether the layout should be expanded or not
     */
    public void setExpanded(final boolean expanded) {
        this.expanded = expanded;
        // Once the sizes are known, the new size goes into the layout params before the layout is
        // requested, so the parent measures the layout at it; clearing layoutDone makes the next
        // onMeasure apply it again.
        if (sizesComputed) {
            setLayoutSize(expanded ? expandedSize : closePosition);
        }
        layoutDone = false;
        requestLayout();
    }

    /**
     * Sets the interpolator to use during animations.
     *
     * @param value The interpolator.
     */
    public void setInterpolator(final TimeInterpolator value) {
        interpolator = value;
    }

    public void setOrientation(final int orientation) {
        this.orientation = orientation;
    }

    /**
     * Get the size of closing state
     * @return size
     */
    public int getClosePosition() {
        return closePosition;
    }

    /**
     * Sets the size of the closing state.
     *
     * @param position size of the closed layout
     */
    public void setClosePosition(int position) {
        closePosition = position;
    }

    /**
     * Get the current size of layout
     * @return the measured height when vertical, otherwise the measured width
     */
    public int getCurrentPosition() {
        return isVertical() ? getMeasuredHeight() : getMeasuredWidth();
    }

    /**
     * @param index index of the view to be the close view
     */
    public void setClosePositionIndex(int index) {
        // Valid only after the first measure; before that childSizes is empty and every index
        // throws.
        if (index < 0 || childSizes.size() <= index) {
            throw new IllegalArgumentException(
                    "There aren't the view having this index.");
        }
        closePosition = childSizes.get(index);
    }

    private boolean isVertical() {
        return orientation == LinearLayout.VERTICAL;
    }

    private void setLayoutSize(final int value) {
        if (isVertical()) {
            // Requires layout params to exist. No layout is requested here: onMeasure is already
            // measuring, and setExpanded requests one after it.
            this.getLayoutParams().height = value;
        } else {
            this.getLayoutParams().width = value;
        }
    }

    /**
     * Creates a ValueAnimator to change between close and open state
     *
     * @param start    the start size
     * @param end      the end size
     * @param duration animation duration in milliseconds
     * @param interp   the interpolator to use
     * @return the animator object
     */
    public final ValueAnimator createAnimator(final int start, final int end, final long duration, final TimeInterpolator interp) {
        // Uses only the duration argument; the duration field is not applied here.
        final ValueAnimator anim =
                ValueAnimator.ofInt(start, end);
        anim.setDuration(duration);
        anim.setInterpolator(interp);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(final ValueAnimator animation) {
                if (isVertical()) {
                    ExpandableRelativeLayout.this.getLayoutParams().height =
                            (Integer) animation.getAnimatedValue();
                } else {
                    ExpandableRelativeLayout.this.getLayoutParams().width =
                            (Integer) animation.getAnimatedValue();
                }
                // Each frame writes the size into the layout params and requests a new layout so
                // it takes effect.
                ExpandableRelativeLayout.this.requestLayout();
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationStart(final Animator animation) {
                ExpandableRelativeLayout.this.animating = true;
                if (listener == null) {
                    return;
                }
                // If end equals both expandedSize and closePosition, only onPreOpen is sent.
                if (expandedSize == end) {
                    listener.onPreOpen();

                } else if (closePosition == end) {
                    listener.onPreClose();
                }
            }

            @Override
            public final void onAnimationEnd(final Animator animation) {
                ExpandableRelativeLayout.this.animating = false;
                final int _result =
                        ExpandableRelativeLayout.this.isVertical() ?
                                ExpandableRelativeLayout.this.getLayoutParams().height :
                                ExpandableRelativeLayout.this.getLayoutParams().width;

                // Any final size above closePosition counts as expanded, even if it is short of
                // expandedSize.
                ExpandableRelativeLayout.this.expanded = _result > closePosition;

                if (listener == null) {
                    return;
                }
                // only the closed state is reported once the animation ends
                if (_result != expandedSize && _result == closePosition) {
                    listener.onClosed();
                }
            }
        });

        return anim;
    }
}
