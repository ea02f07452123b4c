/*
 * Expands and collapses a RelativeLayout along one axis by animating its own layout-param height
 * or width. It also fades labels inside the rows of a separately supplied LinearLayout in step
 * with that animation. onMeasure first sums the children's sizes into cumulativeSizes and
 * contentSize. On the first measure after construction or setExpanded, it applies the expanded or
 * closed size, optional jumps and any restored size. animateToSize and animateToChildPosition
 * build a ValueAnimator through createSizeAnimator; each frame resizes the layout, maps elapsed
 * time to a row index and hands it to animateChildVisibility, which fades that row's labels
 * through startChildAnimation. Start and end callbacks keep the animating, expanded and close-size
 * state in step and notify the listener.
 */
package com.norvotix.widgets.expendableLayoutExtends;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norvotix.languages.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExpandableLayoutListener;
import unnamed.ExpandableLayoutSavedState;
import unnamed.InterpolatorFactory;



public class ExpandableRelativeLayoutV2 extends RelativeLayout {

    public TimeInterpolator interpolator = new LinearInterpolator();
    /**
     * The position which represents closed state of this layout.
     */
    public int closePosition = 0;

    /**
     * Set by onRestoreInstanceState and consumed, then cleared, in the next onMeasure pass that
     * still has measured false; its size overrides the one just applied there.
     */
    public ExpandableLayoutSavedState savedState;
    /**
     * If true, this layout is already expanded, otherwise closed.
     */
    public boolean expanded;
    /**
     * Sum of every child's measured size plus margins along the axis, equal to the last entry of
     * cumulativeSizes, or 0 with no children; animateToSize refuses targets above it.
     */
    public int contentSize = 0;
    /**
     * When true, getCurrentPosition reports closeSize instead of the measured size; set by
     * setLayoutCloseSize and cleared as soon as a size animation starts.
     */
    public boolean useCloseSize = false;
    /**
     * When above 0 during a collapse, the label fade counts only the rows that fit in the starting
     * size; reset to 0 at each animation end.
     */
    public int closeSize = 0;
    /**
     * Guards the one-time size setup in onMeasure; setExpanded clears it to redo that setup.
     */
    public boolean measured = false;
    /**
     * Stays false while the children sum to 0, so sizes are recomputed on each measure until
     * content appears, then kept.
     */
    public boolean childSizesComputed = false;
    /**
     * True between animation start and end; animateToSize and animateToChildPosition return
     * without action while it is set, so they never overlap runs.
     */
    public boolean animating = false;
    /**
     * Prefix sums of child sizes: children of 40 and 60 pixels with no margins give [40, 100].
     */
    public List<Integer> cumulativeSizes = new ArrayList<Integer>();
    public int duration;
    public int orientation;
    /**
     * index of the child to animate to once measured
     */
    public int maxPosition;
    /**
     * min size to animate (in pixels)
     */
    public int minPosition;
    /**
     * createSizeAnimator treats any state other than expandedState as a collapse, while
     * animateChildVisibility treats any state other than collapsedState as an expand.
     */
    public int expandedState = 1;
    public int collapsedState = 2;
    /**
     * Holds the rows whose labels are faded; it is assigned from outside, and while it is null
     * every label step is skipped.
     */
    public LinearLayout contentLayout;
    /**
     * Row index last passed to animateChildVisibility, or -1 when no fade run is in progress; used
     * to detect a skipped neighbour.
     */
    public int lastAnimatedIndex = -1;

    public ExpandableLayoutListener listener;

    /**
     * Number of contentLayout rows to fade, taken from this field rather than from getChildCount;
     * at 0 no row is faded or shown.
     */
    public int childCount;

    /**
     * Last row index computed by a frame, so each index triggers its fade once across many frames;
     * reset to -1 when a run finishes.
     */
    public int lastFrameIndex = -1;

    /**
     * Set to the final size of each expand run and read by later collapse runs; while it is 0 the
     * collapse label fade is skipped.
     */
    public float targetPosition = 0;

    public ExpandableRelativeLayoutV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableRelativeLayoutV2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    public int getClosePosition() {
        return closePosition;
    }

    /**
     * Returns the last measured size along the axis, not the layout-param size, unless a close
     * size is pending.
     */
    public int getCurrentPosition() {

        if (this.useCloseSize) {
            return this.closeSize;
        } else {
            if (isVertical()) {
                return getMeasuredHeight();
            }
            return getMeasuredWidth();
        }
    }

    /**
     * Reads each child's measured size, so it must run after super.onMeasure; margins are added on
     * the animated axis only.
     */
    public final void computeChildSizes() {
        cumulativeSizes.clear();

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();

            int childMeasuredSize = 0;
            if (isVertical()) {
                childMeasuredSize = child.getMeasuredHeight();
            } else {
                childMeasuredSize = child.getMeasuredWidth();
            }

            int childSize = 0;
            if (isVertical()) {
                childSize = childMeasuredSize + layoutParams.topMargin + layoutParams.bottomMargin;
            } else {
                childSize = childMeasuredSize + layoutParams.leftMargin + layoutParams.rightMargin;
            }

            if (i == 0) {
                cumulativeSizes.add(childSize);
            } else {
                cumulativeSizes.add(childSize + cumulativeSizes.get(i - 1));
            }
        }

        contentSize = cumulativeSizes.isEmpty() ? 0 : cumulativeSizes.get(cumulativeSizes.size() - 1);
    }

    /**
     * Returns null when either size is negative, and callers then skip the start; the state token
     * picks whether labels fade in or out.
     */
    public final ValueAnimator createSizeAnimator(final int initSize, final int finalSize, long duration, TimeInterpolator interpolator, final int state) {
        new StringBuilder().append(initSize).append(" ").append(finalSize).append(" ").append(childCount).append(" ").append(targetPosition);

        if (initSize >= 0 && finalSize >= 0) {
            final ValueAnimator valueAnimator = ValueAnimator.ofInt(initSize, finalSize);
            valueAnimator.setDuration(duration);
            valueAnimator.setInterpolator(interpolator);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int animatedValue = ((Integer) animation.getAnimatedValue()).intValue();

                    float percent = 0;
                    if (state == expandedState) {
                        // Elapsed time over duration, ignoring the interpolator: 150 ms into 300
                        // ms gives 0.5, and the collapse branch mirrors it so it falls from 1 to
                        // 0.
                        percent = ((100 / (float) (animation.getDuration())) * animation.getCurrentPlayTime()) / 100;
                    } else {
                        percent = 1 - ((100 / (float) (animation.getDuration())) * animation.getCurrentPlayTime()) / 100;
                    }

                    if (isVertical()) {
                        // Writing the layout param and requesting layout is what changes the
                        // on-screen size; onMeasure leaves it alone because measured stays true.
                        getLayoutParams().height = animatedValue;
                    } else {
                        getLayoutParams().width = animatedValue;
                    }
                    requestLayout();

                    int realIndex = 0;
                    int positionOnAnimation = 0;
                    if (state == expandedState) {
                        positionOnAnimation = finalSize;
                        // Remembered so a later collapse can estimate the size of one row.
                        targetPosition = positionOnAnimation;

                        int objectI = childCount;
                        // Maps time to a row: with 5 rows at 0.5, 5 × 0.5 − 1 = 1.5 truncates to
                        // row 1; early frames give −1 and fade nothing.
                        realIndex = (int) (childCount * percent - 1);

                        if(realIndex != lastFrameIndex) {
                            if(realIndex >= 0 && realIndex <  objectI) {
                                animateChildVisibility(objectI, realIndex, state);
                            }
                            lastFrameIndex = realIndex;
                        }

                        if(percent >= 1) {
                            lastFrameIndex = -1;
                        }

                    } else {
                        // Runs only after an expand recorded targetPosition; otherwise realIndex
                        // stays 0 for the label sweep below.
                        if (childCount > 0 && targetPosition > 0) {
                            int objectI = childCount;
                            if(closeSize > 0) {
                                positionOnAnimation = (int) targetPosition;
                                // Average row size from the last expand sets how many rows fit in
                                // the start size: target 500 over 5 rows is 100 each, so a start
                                // of 300 gives 3 rows and the fade walks down from row 2.
                                objectI = initSize / (positionOnAnimation / childCount);
                            }

                            realIndex = (int) (objectI * percent) - 1;

                            if (realIndex != lastFrameIndex) {
                                if(realIndex >= 0 && realIndex < objectI) {
                                    animateChildVisibility(objectI, realIndex, state);
                                }
                                lastFrameIndex = realIndex;
                            }

                            if (percent <= 0) {
                                lastFrameIndex = -1;
                            }
                        }
                    }

                    boolean showLabels;
                    int finalVisibility;
                    if (state == expandedState) {
                        showLabels = percent >= 1;
                        finalVisibility = VISIBLE;
                    } else {
                        showLabels = percent <= 0;
                        finalVisibility = INVISIBLE;
                    }

                    // On the final frame every row from realIndex up to childCount gets its end
                    // visibility, covering rows the stepping never reached; after a collapse
                    // realIndex is −1, getChildAt returns null for it, and the sweep goes on from
                    // row 0.
                    if(showLabels && contentLayout != null) {
                        while (realIndex < childCount) {
                            View childLayout = contentLayout.getChildAt(realIndex);
                            if(childLayout != null) {
                                View parentOne = childLayout.findViewById(R.id.layoutParentOne);
                                View parentTwo = childLayout.findViewById(R.id.layoutParentTwo);
                                View parentThree = childLayout.findViewById(R.id.layoutParentThree);

                                if (parentOne != null) {
                                    View label = parentOne.findViewById(R.id.subtopicView);
                                    if (label != null) {
                                        label.setVisibility(finalVisibility);
                                    }
                                }

                                if (parentTwo != null) {
                                    View label = parentTwo.findViewById(R.id.subtopicView);
                                    if (label != null) {
                                        label.setVisibility(finalVisibility);
                                    }
                                }

                                if (parentThree != null) {
                                    View label = parentThree.findViewById(R.id.subtopicView);
                                    if (label != null) {
                                        label.setVisibility(finalVisibility);
                                    }
                                }
                            }
                            realIndex++;
                        }
                    }
                }
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    // Clears only the pending flag, so getCurrentPosition reads the measured size
                    // from now on; closeSize itself stays set until the end so frames can still
                    // use it.
                    useCloseSize = false;
                    animating = true;

                    if (listener == null) {
                        return;
                    }

                    listener.onAnimationStart();
                    // onPreOpen fires when the target is the full content size, otherwise
                    // onPreClose when it is the close position; other targets get only
                    // onAnimationStart.
                    if(contentSize == finalSize) {
                        listener.onPreOpen();
                    } else if(closePosition == finalSize) {
                        listener.onPreClose();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    useCloseSize = false;
                    animating = false;
                    closeSize = 0;

                    int size;
                    if(isVertical()) {
                        size = getLayoutParams().height;
                    } else {
                        size = getLayoutParams().width;
                    }

                    // Derives expanded from the size actually set: with closePosition 0, an end
                    // size of 0 gives false and 120 gives true.
                    expanded = size <= closePosition ? false : true;

                    // Each path below calls setChildrenVisibleForState once, which restores labels
                    // only after an expand run; onOpened and onClosed fire only on an exact size
                    // match.
                    if (listener == null) {
                        setChildrenVisibleForState(state);
                        return;
                    }

                    listener.onAnimationEnd();

                    if(size == contentSize) {
                        setChildrenVisibleForState(state);
                        listener.onOpened();
                        return;
                    }

                    if(size == closePosition) {
                        listener.onClosed();
                    }

                    setChildrenVisibleForState(state);
                }
            });


            return valueAnimator;
        }

        return null;
    }

    /**
     * @see android.view.ViewGroup#onMeasure(int, int)
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Must come first because computeChildSizes reads the children's measured sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (!childSizesComputed) {
            computeChildSizes();
            if (contentSize > 0) {
                childSizesComputed = true;
            }
        }

        if (!measured) {
            // Applies the size directly, without animating, on the first measure after
            // construction or setExpanded.
            if (expanded) {
                setLayoutSize(contentSize);
            } else {
                setLayoutSize(closePosition);
            }

            // Never runs under the default maxPosition of Integer.MAX_VALUE; otherwise it may
            // start a zero-duration animation to that child's summed size.
            if (cumulativeSizes.size() > maxPosition && cumulativeSizes.size() > 0) {
                animateToChildPosition(maxPosition, 0, null);
            }

            // Skipped under the default minPosition of Integer.MIN_VALUE, and by animateToSize
            // when the target exceeds contentSize.
            if (minPosition > 0 && contentSize >= minPosition && contentSize > 0) {
                animateToSize(minPosition, 0, null);
            }

            measured = true;

            // A restored size, applied last, wins over the size set above; it is used once and
            // cleared.
            if (savedState != null) {
                setLayoutSize(savedState.getSize());
                savedState = null;
            }
        }
    }

    private void setLayoutSize(int sizeInPixels) {
        if (isVertical()) {
            getLayoutParams().height = sizeInPixels;
        } else {
            getLayoutParams().width = sizeInPixels;
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // States of other types go to the superclass unchanged; this layout's own state is held
        // until the next setup pass in onMeasure.
        if (!(state instanceof ExpandableLayoutSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        ExpandableLayoutSavedState ss = (ExpandableLayoutSavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        savedState = ss;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        ExpandableLayoutSavedState ss = new ExpandableLayoutSavedState(superState);
        // Saves the pending close size if one is set, else the measured size on the axis.
        ss.setSize(getCurrentPosition());
        return ss;
    }

    /**
     * Returns the summed size of the children up to and including the given index (in pixels).
     */
    public int getChildSize(int index) {

        // Before the first measure cumulativeSizes is empty, so any index throws here.
        if (!(index >= 0) || !(cumulativeSizes.size() > index)) {
            throw new IllegalArgumentException("There aren't the view having this index.");
        }
        return cumulativeSizes.get(index);
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.expandableLayout, defStyle, 0);

        // fetching
        duration = ta.getInteger(R.styleable.expandableLayout_ael_duration, 300);
        expanded = ta.getBoolean(R.styleable.expandableLayout_ael_expanded, false);
        orientation = ta.getInteger(R.styleable.expandableLayout_ael_orientation, LinearLayout.VERTICAL);
        // These read the styleable entries at indexes 0 and 1; their extreme defaults keep the
        // onMeasure jumps off.
        maxPosition = ta.getInteger(0, Integer.MAX_VALUE);
        minPosition = ta.getInteger(1, Integer.MIN_VALUE);

        int resId = ta.getInteger(R.styleable.expandableLayout_ael_interpolator, 8);
        interpolator = InterpolatorFactory.createInterpolator(resId);
        // The TypedArray goes back to the pool here, so every read must come before this call.
        ta.recycle();
    }

    public final boolean isVertical() {
        // Any orientation other than LinearLayout.VERTICAL is treated as horizontal.
        return orientation == LinearLayout.VERTICAL;
    }

    public void setClosePosition(int position) {
        closePosition = position;
    }

    public void setClosePositionIndex(int index) {
        // Closes at the summed size of children 0 through index; throws before the first measure
        // or for an out-of-range index.
        closePosition = getChildSize(index);
    }

    public void setDuration(int duration) {
        if (duration < 0) {
            throw new IllegalArgumentException("Animators cannot have negative duration: " + duration);
        }
        this.duration = duration;
    }

    public void setExpanded(boolean expanded) {
        // Clearing measured makes the next onMeasure jump straight to contentSize or closePosition
        // without animating, and the requested layout triggers that pass.
        this.expanded = expanded;
        measured = false;
        requestLayout();
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setLayoutCloseSize(int closeSize) {
        // Overrides getCurrentPosition, and so the start of the next animation and the saved size,
        // until an animation starts.
        this.closeSize = closeSize;
        this.useCloseSize = true;
    }

    public void setListener(ExpandableLayoutListener listener) {
        this.listener = listener;
    }

    public void setOrientation(int orientation) {
        // Changes only the axis for later reads; it requests no layout, and cumulativeSizes is not
        // recomputed once childSizesComputed is true.
        this.orientation = orientation;
    }

    /**
     * @param finalSize target size (in pixels)
     * @param duration  animation duration
     * @param i         interpolator which is used for this animation
     */
    public void animateToSize(int finalSize, long duration, TimeInterpolator i) {
        // Ignored while animating or for a target below 0 or above contentSize; the run starts at
        // getCurrentPosition and passes collapsedState whatever the direction, so labels follow
        // the collapse fade.
        if (animating) {
            return;
        }

        if (finalSize < 0 || contentSize < finalSize) {
            return;
        }

        ValueAnimator va = createSizeAnimator(this.getCurrentPosition(), finalSize, duration, i, collapsedState);
        if (va != null) {
            va.start();
        }
    }

    /**
     * @param position index of the child whose summed size is the target size
     * @param duration animation duration
     * @param i        interpolator which is used for this animation
     */
    public void animateToChildPosition(int position, long duration, TimeInterpolator i) {
        if (animating) {
            return;
        }

        // An out-of-range position throws IndexOutOfBoundsException from cumulativeSizes.get; like
        // animateToSize it passes collapsedState.
        ValueAnimator va = createSizeAnimator(this.getCurrentPosition(), cumulativeSizes.get(position), duration, i, collapsedState);
        if (va != null) {
            va.start();
        }
    }

    /**
     * Fades the labels of one row: a collapse goes from opaque to transparent over 200 ms
     * linearly, an expand the other way over 300 ms with acceleration.
     */
    public final void animateChildVisibility(int childCount, int index, int state) {
        int fromState;
        int toState;
        long duration;

        int lastViewState;
        if (state == collapsedState) {
            fromState = 1;
            toState = 0;
            duration = 200;
            lastViewState = INVISIBLE;
        } else {
            fromState = 0;
            toState = 1;
            duration = 300;
            lastViewState = VISIBLE;
        }

        AlphaAnimation alphaAnimation = new AlphaAnimation(fromState, toState);
        alphaAnimation.scaleCurrentDuration(duration);
        alphaAnimation.setDuration(duration);
        if (state == expandedState) {
            alphaAnimation.setInterpolator(new AccelerateInterpolator());
        } else {
            alphaAnimation.setInterpolator(new LinearInterpolator());
            lastViewState = INVISIBLE;
        }

        // The end visibility is set before the fade starts; a running view animation still draws
        // the label, so after a fade-out it vanishes only when the fade ends.
        startChildAnimation(alphaAnimation, index, lastViewState);
        // also animate a skipped neighbour when frames jump over an index
        if (state == expandedState) {
            // Only the one row next to the new index is covered, with the same animation object:
            // an expand jumping from row 2 to row 4 also fades row 3, while a jump from 2 to 5
            // leaves row 3 unfaded.
            if (lastAnimatedIndex == -1) {
                lastAnimatedIndex = index;
            } else if (index - lastAnimatedIndex > 1) {
                startChildAnimation(alphaAnimation, index - 1, lastViewState);
            }
        }
        else {
            if (lastAnimatedIndex == -1) {
                lastAnimatedIndex = index;
            } else if (lastAnimatedIndex - index > 1) {
                startChildAnimation(alphaAnimation, index + 1, lastViewState);
            }
        }

        lastAnimatedIndex = index;
        // Reaching the last row of the run ends it, so the next run starts with no previous index.
        if(index == childCount -1) {
            lastAnimatedIndex = -1;
        }
    }

    /**
     * Each row may hold up to three slot containers, each with a label; absent containers or
     * labels are skipped, and the same Animation instance is started on every label found.
     */
    public final void startChildAnimation(Animation alphaAnimation, int index, int lastViewState) {
        if (contentLayout != null) {
            View childLayout = contentLayout.getChildAt(index);
            if (childLayout != null) {
                RelativeLayout parentOne = childLayout.findViewById(R.id.layoutParentOne);
                RelativeLayout parentTwo = childLayout.findViewById(R.id.layoutParentTwo);
                RelativeLayout parentThree = childLayout.findViewById(R.id.layoutParentThree);

                if(parentOne != null) {
                    View label = parentOne.findViewById(R.id.subtopicView);
                    if (label != null) {
                        label.setVisibility(lastViewState);
                        label.startAnimation(alphaAnimation);
                    }
                }

                if(parentTwo != null) {
                    View label = parentTwo.findViewById(R.id.subtopicView);
                    if (label != null) {
                        label.setVisibility(lastViewState);
                        label.startAnimation(alphaAnimation);
                    }
                }

                if(parentThree != null) {
                    View label = parentThree.findViewById(R.id.subtopicView);
                    if (label != null) {
                        label.setVisibility(lastViewState);
                        label.startAnimation(alphaAnimation);
                    }
                }
            }
        }

    }

    public final void setChildrenVisibleForState(int state) {
        // Acts only for an expand; after a collapse the labels stay as the fades and the final
        // sweep left them.
        if(state == expandedState && contentLayout != null) {
            for (int i = 0; i < childCount; i++) {
                View childLayout = contentLayout.getChildAt(i);
                if(childLayout != null) {
                    View parentOne = childLayout.findViewById(R.id.layoutParentOne);
                    View parentTwo = childLayout.findViewById(R.id.layoutParentTwo);
                    View parentThree = childLayout.findViewById(R.id.layoutParentThree);

                    if (parentOne != null) {
                        View label = parentOne.findViewById(R.id.subtopicView);
                        if (label != null) {
                            label.setVisibility(VISIBLE);
                        }
                    }

                    if (parentTwo != null) {
                        View label = parentTwo.findViewById(R.id.subtopicView);
                        if (label != null) {
                            label.setVisibility(VISIBLE);
                        }
                    }

                    if (parentThree != null) {
                        View label = parentThree.findViewById(R.id.subtopicView);
                        if (label != null) {
                            label.setVisibility(VISIBLE);
                        }
                    }
                }
            }
        }
    }
}
