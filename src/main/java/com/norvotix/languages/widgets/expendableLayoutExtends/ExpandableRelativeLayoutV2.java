/*
 * Animates a RelativeLayout's size along one axis between a closed size and the summed extent of
 * its children, and fades per-row progress views inside a separately supplied LinearLayout as that
 * size changes. The axis is height when orientation is vertical and width otherwise. onMeasure
 * records each child's cumulative end position through computeChildPositions, then applies the
 * open or closed size once, until setExpanded clears layoutDone. expand and collapse build a
 * ValueAnimator in createSizeAnimator; its update listener writes the layout params each frame and
 * maps the played fraction of the animation to a row index in the container. The animator's start
 * and end callbacks toggle isAnimating, which blocks overlapping animations, update expanded and
 * notify an optional listener.
 */
package com.norvotix.languages.widgets.expendableLayoutExtends;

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
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExpandableLayoutListener;
import unnamed.ExpandableSavedState;
import unnamed.InterpolatorFactory;
import unnamed.R;

public class ExpandableRelativeLayoutV2 extends RelativeLayout {

    /**
     * Milliseconds used when the styled attribute is absent.
     */
    private static final int default_duration = 300;
    /**
     * The value 0x01 selects vertical; isVertical treats any other value as horizontal.
     */
    private static final int default_orientation = 0x01;
    private static final int vertical = 0x01;
    private int duration;
    private boolean expanded;
    private int orientation;
    /**
     * Replaced in readAttributes by the InterpolatorFactory result, so this instance only lasts
     * until construction ends.
     */
    private TimeInterpolator interpolator = new LinearInterpolator();
    /**
     * Size the layout collapses to; 0 by default, or a child's end position after
     * setClosePositionIndex.
     */
    private int closePosition = 0;

    /**
     * Passed as the mode of createSizeAnimator. Inside the update listener the same int is first
     * compared with this value, then swapped for a View visibility constant.
     */
    private int EXPAND_MODE = 1;
    private int COLLAPSE_MODE = 2;
    /**
     * End position of the last child, the fully open size; 0 while there are no children.
     */
    private int expandedPosition = 0;
    /**
     * When set, getCurrentPosition reports closeLayoutSize instead of the measured size. The flag
     * is cleared at animation start and end, and closeLayoutSize is zeroed at end.
     */
    private boolean hasCloseLayoutSize = false;
    private int closeLayoutSize = 0;
    /**
     * Lets onMeasure apply the open or closed size only on its first full pass; setExpanded clears
     * it to force another.
     */
    private boolean layoutDone = false;
    /**
     * Stays false, so positions are recomputed on every measure, until a pass yields a positive
     * expandedPosition.
     */
    private boolean hasMeasured = false;
    /**
     * Set in onAnimationStart and cleared in onAnimationEnd; expand, collapse and the onMeasure
     * animations do nothing while it is true.
     */
    private boolean isAnimating = false;
    // accumulated end position of each child, including margins
    private List<Integer> childEndPositions = new ArrayList<>();
    /**
     * Index into childEndPositions; the default Integer.MAX_VALUE means no child count exceeds it,
     * so no limit applies.
     */
    private int visibleLimitIndex;
    private ExpandableLayoutListener listener;
    /**
     * Defaults to Integer.MIN_VALUE; onMeasure acts on it only when it is positive.
     */
    private int minSizeLimit;
    /**
     * Saved state held from onRestoreInstanceState until an onMeasure pass reaches its end.
     */
    private ExpandableSavedState pendingState;
    /**
     * Rows whose progress views are faded; childCount comes from the caller, not from the
     * container, and bounds every row loop.
     */
    private LinearLayout childContainer;
    int childCount;

    public ExpandableRelativeLayoutV2(Context context) {
        this(context, null);
    }

    public ExpandableRelativeLayoutV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read after super so the view's context and theme are set up.
     */
    public ExpandableRelativeLayoutV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API 21, hence the target
     * annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ExpandableRelativeLayoutV2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Values are read by position within the expandableLayout styleable: index 2 gives duration, 3
     * expanded, 5 orientation, 0 visibleLimitIndex, 1 minSizeLimit and 4 the interpolator code.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray expandableLayout = context.obtainStyledAttributes(attrs, R.styleable.expandableLayout, defStyleAttr, 0);
        duration = expandableLayout.getInteger(2, default_duration);
        expanded = expandableLayout.getBoolean(3, false);
        orientation = expandableLayout.getInteger(5, default_orientation);
        visibleLimitIndex = expandableLayout.getInteger(0, Integer.MAX_VALUE);
        minSizeLimit = expandableLayout.getInteger(1, Integer.MIN_VALUE);

        // The code defaults to 8 and is handed to InterpolatorFactory as is.
        int interpolatorValue = expandableLayout.getInteger(4, 8);
        interpolator = InterpolatorFactory.createInterpolator(interpolatorValue);
        // The TypedArray must not be read after recycle, so every value is copied into fields
        // first.
        expandableLayout.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures the children first, which computeChildPositions needs for their measured
        // sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (!hasMeasured) {
            computeChildPositions();
            if (expandedPosition > 0) {
                hasMeasured = true;
            }
        }

        // After the first completed pass, later measures, including those from requestLayout
        // during animation, leave the size alone.
        if (layoutDone) {
            return;
        }

        // Writes the layout params directly; the size is applied by the layout system rather than
        // animated.
        if (expanded) {
            setLayoutSize(expandedPosition);
        } else {
            setLayoutSize(closePosition);
        }

        // More children than visibleLimitIndex triggers a zero-duration animation to that child's
        // end. Positions 110, 160, 230 with visibleLimitIndex 1 give a target of 160.
        int size = childEndPositions.size();
        if (size > visibleLimitIndex && size > 0 && !isAnimating) {
            int currentPosition = getCurrentPosition();
            int targetPosition = childEndPositions.get(visibleLimitIndex);
            ValueAnimator animator = createSizeAnimator(currentPosition, targetPosition, 0L, null, COLLAPSE_MODE);
            if (animator != null)
                animator.start();
        }

        // A positive minSizeLimit at or below the open size shrinks the layout to exactly that
        // limit without animation time. Limit 200 with expandedPosition 230 animates from the
        // current size to 200.
        if (minSizeLimit > 0 && expandedPosition >= minSizeLimit && expandedPosition > 0 && !isAnimating) {
            int currentPosition = getCurrentPosition();
            if (minSizeLimit < 0 || expandedPosition < minSizeLimit) {
                return;
            } else {
                ValueAnimator animator = createSizeAnimator(currentPosition, minSizeLimit, 0L, null, COLLAPSE_MODE);
                if (animator != null)
                    animator.start();
            }
        }

        // Marks the pass done before the pending state is applied, so a restored size is written
        // once and not reapplied by later measures.
        layoutDone = true;

        // Applied last so the restored size replaces the open or closed size written above; the
        // state is dropped after one use.
        if (pendingState != null) {
            setLayoutSize(pendingState.currentPosition);
            pendingState = null;
        }
    }

    /**
     * End positions accumulate, margins included. Heights 100 and 50, with 10 of margin on the
     * first child, give 110 and 160, and expandedPosition becomes 160. With no children,
     * expandedPosition becomes 0.
     */
    private void computeChildPositions() {
        childEndPositions.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The cast holds because children of a RelativeLayout carry
            // RelativeLayout.LayoutParams.
            RelativeLayout.LayoutParams lp = (LayoutParams) child.getLayoutParams();

            int position;

            if (isVertical()) {
                position = child.getMeasuredHeight();
            } else {
                position = child.getMeasuredWidth();
            }

            int lpMargin = 0;

            if (isVertical()) {
                lpMargin = lp.topMargin + lp.bottomMargin;
            } else {
                lpMargin = lp.leftMargin + lp.rightMargin;
            }

            int previousPosition = 0;

            if (i > 0) {
                previousPosition = childEndPositions.get(i - 1);
            }

            childEndPositions.add(position + previousPosition + lpMargin);
        }

        expandedPosition = childEndPositions.isEmpty() ? 0 : childEndPositions.get(childEndPositions.size() - 1);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The current size, or the closeLayoutSize override if set, is stored so the restored
        // layout reopens at the same size.
        Parcelable superState = super.onSaveInstanceState();
        ExpandableSavedState ss = new ExpandableSavedState(superState);
        ss.currentPosition = getCurrentPosition();
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // State saved by another class goes straight to the parent class unchanged.
        if (!(state instanceof ExpandableSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        ExpandableSavedState ss = (ExpandableSavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Deferred because onMeasure applies it, and only while layoutDone is still false: on a
        // fresh view or after setExpanded.
        pendingState = ss;
    }

    public void setListener(ExpandableLayoutListener listener) {
        this.listener = listener;
    }

    /**
     * childCount sets how many container rows the animations step through and how far the restore
     * loops run.
     */
    public final void setChildContainer(int childCount, LinearLayout childContainer) {
        this.childCount = childCount;
        this.childContainer = childContainer;
    }

    /**
     * Positions are recomputed so children added since the last measure count toward
     * expandedPosition.
     */
    public final void expand() {
        if (isAnimating) {
            return;
        }
        computeChildPositions();
        int currentPosition = getCurrentPosition();
        ValueAnimator animator = createSizeAnimator(currentPosition, expandedPosition, duration, interpolator, EXPAND_MODE);
        if (animator != null)
            animator.start();
    }

    /**
     * Unlike expand, positions are not recomputed; the target is the stored closePosition.
     */
    public final void collapse() {
        if (isAnimating) {
            return;
        }
        int currentPosition = getCurrentPosition();
        ValueAnimator animator = createSizeAnimator(currentPosition, closePosition, duration, interpolator, COLLAPSE_MODE);
        if (animator != null)
            animator.start();
    }

    public void setDuration(int duration) {
        // Zero passes the check and gives an animation that finishes at once.
        if (duration < 0) {
            throw new IllegalArgumentException("Animators cannot have negative duration: " +
                    duration);
        }
        this.duration = duration;
    }

    /**
     * Clearing layoutDone makes the next onMeasure write the new open or closed size without an
     * animation.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        layoutDone = false;
        requestLayout();
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * Stored only; childEndPositions keeps the old axis until computeChildPositions runs again.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getClosePosition() {
        return closePosition;
    }

    public void setClosePosition(int closePosition) {
        this.closePosition = closePosition;
    }

    /**
     * Returns closeLayoutSize when an override is pending; otherwise the measured height or width,
     * depending on orientation.
     */
    public int getCurrentPosition() {
        return hasCloseLayoutSize ? closeLayoutSize : isVertical() ? getMeasuredHeight() : getMeasuredWidth();
    }

    /**
     * Valid only after positions have been computed. With positions 110 and 160, index 1 sets
     * closePosition to 160 and index 2 throws.
     */
    public void setClosePositionIndex(int closePositionIndex) {
        if (closePositionIndex < 0 || childEndPositions.size() <= closePositionIndex)
            throw new IllegalArgumentException("There aren't the view having this index.");

        closePosition = childEndPositions.get(closePositionIndex);
    }

    private boolean isVertical() {
        return orientation == vertical;
    }

    /**
     * Writes the params without requesting layout, and needs the view to already have layout
     * params.
     */
    private void setLayoutSize(int size) {
        if (isVertical()) {
            getLayoutParams().height = size;
        } else {
            getLayoutParams().width = size;
        }
    }

    /**
     * The next animation starts from this size. A positive value also limits how many rows a
     * collapse steps through.
     */
    public void setLayoutCloseSize(int closeLayoutSize) {
        this.closeLayoutSize = closeLayoutSize;
        hasCloseLayoutSize = true;
    }

    /**
     * Finds row animIndex in childContainer and, in each of its three sections, sets the progress
     * view's visibility to mode and starts the fade. A missing row, section or progress view is
     * skipped. mode here is a View visibility constant.
     */
    private void animateChildViews(Animation alphaAnim, int animIndex, int mode) {
        if (childContainer != null) {
            View childRow1 = childContainer.getChildAt(animIndex);
            if (childRow1 != null) {
                RelativeLayout top = childRow1.findViewById(R.id.layoutContainer_top);
                RelativeLayout middle = childRow1.findViewById(R.id.layoutContainer_middle);
                RelativeLayout bottom = childRow1.findViewById(R.id.layoutContainer_bottom);

                if (top != null) {
                    RelativeLayout progress = top.findViewById(R.id.lock_progress_view);
                    if (progress != null) {
                        progress.setVisibility(mode);
                        progress.startAnimation(alphaAnim);
                    }
                }
                if (middle != null) {
                    RelativeLayout progress = middle.findViewById(R.id.lock_progress_view);
                    if (progress != null) {
                        progress.setVisibility(mode);
                        progress.startAnimation(alphaAnim);
                    }
                }
                if (bottom != null) {
                    RelativeLayout progress = bottom.findViewById(R.id.lock_progress_view);
                    if (progress != null) {
                        progress.setVisibility(mode);
                        progress.startAnimation(alphaAnim);
                    }
                }
            }
        }
    }

    /**
     * Shared by every animator this view creates: the last row faded, the last computed step
     * index, and the end value of the latest expand.
     */
    int lastAnimatedIndex = -1;
    int lastStepIndex = -1;
    float targetPosition = 0;

    /**
     * Returns null for a negative start or end, and the callers check for that. The animator is
     * returned unstarted, with the given duration and interpolator.
     */
    private ValueAnimator createSizeAnimator(int start, final int end, long duration, TimeInterpolator interpolator, final int mode) {
        String a = start + " " + end + " " + childCount + " " + targetPosition;
        if (start < 0 || end < 0) return null;

        final ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                float step = 0;
                int animIndex = 0;

                if (mode == EXPAND_MODE) {
                    // step is the played fraction of the duration: 150 ms of 300 gives 0.5. For
                    // collapse it is reversed, so the same moment gives 0.5 counting down from 1.
                    step = valueAnimator.getCurrentPlayTime() * (100f / valueAnimator.getDuration());
                    step = step / 100;
                } else {
                    step = valueAnimator.getCurrentPlayTime() * (100f / valueAnimator.getDuration());
                    step = 1 - step / 100;
                }

                // Each frame writes the animated size into the params and requests layout so it
                // shows immediately.
                if (isVertical()) {
                    getLayoutParams().height = value;
                } else {
                    getLayoutParams().width = value;
                }

                requestLayout();

                if (mode == EXPAND_MODE) {
                    // Remembered for later collapses, which need a positive value before they fade
                    // any rows.
                    targetPosition = end;
                    {
                        // The product is truncated toward zero. With childCount 4, step 0.6 gives
                        // (int)1.4, which is 1. Any step above 0 and below 0.25 gives a value
                        // between -1 and 0, which also truncates to 0, so row 0 starts on the
                        // first frame that has a step above 0.
                        animIndex = (int) ((step * childCount) - 1);

                        // Rows are faded only when the index changes, so each index is handled
                        // once per pass.
                        if (animIndex != lastStepIndex) {
                            if (animIndex >= 0 && animIndex < childCount) {
                                AlphaAnimation alphaAnim;
                                int visibilityMode;

                                // In this branch mode is EXPAND_MODE, so the fade runs 300 ms from
                                // alpha 0 to 1.
                                long trDuration = mode == COLLAPSE_MODE ? 200 : 300;
                                int from = mode == COLLAPSE_MODE ? 1 : 0;
                                int to = mode == COLLAPSE_MODE ? 0 : 1;

                                visibilityMode = mode;

                                alphaAnim = new AlphaAnimation(from, to);
                                alphaAnim.scaleCurrentDuration(trDuration);
                                alphaAnim.setDuration(trDuration);

                                // The mode value is turned into VISIBLE for expand or INVISIBLE
                                // for collapse before it reaches the rows.
                                if (visibilityMode == EXPAND_MODE) {
                                    alphaAnim.setInterpolator(new AccelerateInterpolator());
                                    visibilityMode = View.VISIBLE;
                                } else {
                                    visibilityMode = View.INVISIBLE;
                                    alphaAnim.setInterpolator(new LinearInterpolator());
                                }

                                animateChildViews(alphaAnim, animIndex, visibilityMode);

                                // also animate the row skipped since the last step
                                if (mode == EXPAND_MODE) {
                                    // The first faded row only seeds lastAnimatedIndex. On a jump
                                    // of more than one, only the row just before the new index is
                                    // added: going from 0 to 3 also fades row 2, not row 1.
                                    if (lastAnimatedIndex == -1) {
                                        lastAnimatedIndex = animIndex;
                                    } else {
                                        if ((animIndex - lastAnimatedIndex) > 1) {
                                            animateChildViews(alphaAnim, animIndex - 1, visibilityMode);
                                        }
                                    }
                                } else {
                                    if (lastAnimatedIndex == -1) {
                                        lastAnimatedIndex = animIndex;
                                    } else {
                                        if ((lastAnimatedIndex - animIndex) > 1) {
                                            animateChildViews(alphaAnim, animIndex + 1, visibilityMode);
                                        }
                                    }
                                }

                                // Resetting at the last row makes the next animation start without
                                // a previous row.
                                lastAnimatedIndex = animIndex;

                                if (animIndex == childCount - 1) {
                                    lastAnimatedIndex = -1;
                                }
                            }
                            lastStepIndex = animIndex;
                        }
                        // Resetting at the end lets the next animation fade its first row even if
                        // its index matches the last one.
                        if (step >= 1) {
                            lastStepIndex = -1;
                        }
                    }
                } else {
                    // Collapse steps rows only when childCount and targetPosition are positive;
                    // targetPosition stays 0 until an expand has run on this view.
                    int higherCounter = childCount;

                    if (childCount > 0 && targetPosition > 0) {
                        // with a custom close size, only the rows fitting in the start size are stepped
                        if (closeLayoutSize > 0) {
                            // With targetPosition 400 and childCount 4, part is 100. A start of
                            // 250 gives partCount 2, so only the two rows that fit in the start
                            // size are stepped.
                            int part = (int) targetPosition / childCount;
                            int partCount = start / part;
                            higherCounter = partCount;
                        }

                        // Here the cast happens before subtracting. With higherCounter 4, step 0.9
                        // gives 3 - 1 = 2, and any step below 0.25 gives -1, so no row is faded.
                        animIndex = (int) ((step * higherCounter)) - 1;

                        if (animIndex != lastStepIndex) {
                            if (animIndex >= 0 && animIndex < higherCounter) {
                                AlphaAnimation alphaAnim;
                                int visibilityMode;

                                // In this branch the fade runs 200 ms from alpha 1 to 0 with a
                                // linear interpolator, ending INVISIBLE.
                                long trDuration = mode == COLLAPSE_MODE ? 200 : 300;
                                int from = mode == COLLAPSE_MODE ? 1 : 0;
                                int to = mode == COLLAPSE_MODE ? 0 : 1;

                                visibilityMode = mode;

                                alphaAnim = new AlphaAnimation(from, to);
                                alphaAnim.scaleCurrentDuration(trDuration);
                                alphaAnim.setDuration(trDuration);

                                if (visibilityMode == EXPAND_MODE) {
                                    alphaAnim.setInterpolator(new AccelerateInterpolator());
                                    visibilityMode = View.VISIBLE;
                                } else {
                                    visibilityMode = View.INVISIBLE;
                                    alphaAnim.setInterpolator(new LinearInterpolator());
                                }

                                animateChildViews(alphaAnim, animIndex, visibilityMode);

                                // also animate the row skipped since the last step
                                if (mode == EXPAND_MODE) {
                                    if (lastAnimatedIndex == -1) {
                                        lastAnimatedIndex = animIndex;
                                    } else {
                                        if ((animIndex - lastAnimatedIndex) > 1) {
                                            animateChildViews(alphaAnim, animIndex - 1, visibilityMode);
                                        }
                                    }
                                } else {
                                    // Collapse moves downward, so a jump of more than one also
                                    // fades the row just above the new index.
                                    if (lastAnimatedIndex == -1) {
                                        lastAnimatedIndex = animIndex;
                                    } else {
                                        if ((lastAnimatedIndex - animIndex) > 1) {
                                            animateChildViews(alphaAnim, animIndex + 1, visibilityMode);
                                        }
                                    }
                                }

                                lastAnimatedIndex = animIndex;

                                if (animIndex == higherCounter - 1) {
                                    lastAnimatedIndex = -1;
                                }
                            }
                            lastStepIndex = animIndex;
                        }
                        // Resets once play reaches the start, matching the expand reset at step 1.
                        if (step <= 0) {
                            lastStepIndex = -1;
                        }
                    }
                }

                // Applies only on the final frame: step at least 1 for expand, at most 0 for
                // collapse. Rows from animIndex up to childCount are then set to VISIBLE after
                // expand or INVISIBLE after collapse, with no fade.
                boolean needRestore = mode == EXPAND_MODE ? (step >= 1) : (step <= 0);
                int visibilityMode;

                if (mode == EXPAND_MODE) {
                    visibilityMode = needRestore ? View.VISIBLE : View.INVISIBLE;
                } else {
                    visibilityMode = needRestore ? View.INVISIBLE : View.VISIBLE;
                }

                if (needRestore && childContainer != null) {
                    // getChildAt returns null outside the container's range, so an index of -1
                    // skips that row. When the collapse branch stepped no rows, animIndex is still
                    // 0 and every row is hidden.
                    for (int i = animIndex; i < childCount; i++) {
                        View childRow1 = childContainer.getChildAt(i);
                        if (childRow1 != null) {
                            View top = childRow1.findViewById(R.id.layoutContainer_top);
                            View middle = childRow1.findViewById(R.id.layoutContainer_middle);
                            View bottom = childRow1.findViewById(R.id.layoutContainer_bottom);

                            if (top != null) {
                                View progress = top.findViewById(R.id.lock_progress_view);
                                if (progress != null)
                                    progress.setVisibility(visibilityMode);
                            }
                            if (middle != null) {
                                View progress = middle.findViewById(R.id.lock_progress_view);
                                if (progress != null)
                                    progress.setVisibility(visibilityMode);
                            }
                            if (bottom != null) {
                                View progress = bottom.findViewById(R.id.lock_progress_view);
                                if (progress != null)
                                    progress.setVisibility(visibilityMode);
                            }
                        }
                    }
                }
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The override was already read as the start value, so clearing it here makes
                // later size reads use the measured size.
                hasCloseLayoutSize = false;
                isAnimating = true;
                if (listener == null) return;

                ExpandableLayoutListener listener = ExpandableRelativeLayoutV2.this.listener;
                // Picks the callback by comparing the target with the stored ends; if both match,
                // onPreOpen wins. The onMeasure limit targets usually match neither, so no
                // callback fires.
                if (expandedPosition == end) {
                    ExpandableRelativeLayoutV2.this.listener.onPreOpen();
                } else if (closePosition == end) {
                    ExpandableRelativeLayoutV2.this.listener.onPreClose();
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Reading the final size from the params covers every target, including the
                // onMeasure limits: closePosition 0 and a final size of 160 set expanded to true.
                hasCloseLayoutSize = false;
                isAnimating = false;
                closeLayoutSize = 0;
                int currentSize = 0;

                if (isVertical()) {
                    currentSize = getLayoutParams().height;
                } else {
                    currentSize = getLayoutParams().width;
                }

                expanded = currentSize > closePosition;

                // Without a listener, a finished expand makes every row's progress view visible
                // and no callback fires.
                if (listener == null) {
                    if (mode == EXPAND_MODE && childContainer != null) {
                        for (int i = 0; i < childCount; i++) {
                            View childRow1 = childContainer.getChildAt(i);
                            if (childRow1 != null) {
                                View top = childRow1.findViewById(R.id.layoutContainer_top);
                                View middle = childRow1.findViewById(R.id.layoutContainer_middle);
                                View bottom = childRow1.findViewById(R.id.layoutContainer_bottom);

                                if (top != null) {
                                    View progress = top.findViewById(R.id.lock_progress_view);
                                    if (progress != null)
                                        progress.setVisibility(View.VISIBLE);
                                }
                                if (middle != null) {
                                    View progress = middle.findViewById(R.id.lock_progress_view);
                                    if (progress != null)
                                        progress.setVisibility(View.VISIBLE);
                                }
                                if (bottom != null) {
                                    View progress = bottom.findViewById(R.id.lock_progress_view);
                                    if (progress != null)
                                        progress.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                    return;
                }

                ExpandableLayoutListener listener = ExpandableRelativeLayoutV2.this.listener;

                // Reaching the open size fires no callback here; rows are restored only when the
                // animation was an expand.
                if (currentSize == expandedPosition) {
                    if (mode == EXPAND_MODE && childContainer != null) {
                        for (int i = 0; i < childCount; i++) {
                            View childRow1 = childContainer.getChildAt(i);
                            if (childRow1 != null) {
                                View top = childRow1.findViewById(R.id.layoutContainer_top);
                                View middle = childRow1.findViewById(R.id.layoutContainer_middle);
                                View bottom = childRow1.findViewById(R.id.layoutContainer_bottom);

                                if (top != null) {
                                    View progress = top.findViewById(R.id.lock_progress_view);
                                    if (progress != null)
                                        progress.setVisibility(View.VISIBLE);
                                }
                                if (middle != null) {
                                    View progress = middle.findViewById(R.id.lock_progress_view);
                                    if (progress != null)
                                        progress.setVisibility(View.VISIBLE);
                                }
                                if (bottom != null) {
                                    View progress = bottom.findViewById(R.id.lock_progress_view);
                                    if (progress != null)
                                        progress.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                } else if (currentSize == closePosition) {
                    ExpandableRelativeLayoutV2.this.listener.onClosed();

                    if (mode == EXPAND_MODE && childContainer != null) {
                        for (int i = 0; i < childCount; i++) {
                            View childRow1 = childContainer.getChildAt(i);
                            if (childRow1 != null) {
                                View top = childRow1.findViewById(R.id.layoutContainer_top);
                                View middle = childRow1.findViewById(R.id.layoutContainer_middle);
                                View bottom = childRow1.findViewById(R.id.layoutContainer_bottom);

                                if (top != null) {
                                    View progress = top.findViewById(R.id.lock_progress_view);
                                    if (progress != null)
                                        progress.setVisibility(View.VISIBLE);
                                }
                                if (middle != null) {
                                    View progress = middle.findViewById(R.id.lock_progress_view);
                                    if (progress != null)
                                        progress.setVisibility(View.VISIBLE);
                                }
                                if (bottom != null) {
                                    View progress = bottom.findViewById(R.id.lock_progress_view);
                                    if (progress != null)
                                        progress.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                } else if (mode == EXPAND_MODE && childContainer != null) {
                    for (int i = 0; i < childCount; i++) {
                        View childRow1 = childContainer.getChildAt(i);
                        if (childRow1 != null) {
                            View top = childRow1.findViewById(R.id.layoutContainer_top);
                            View middle = childRow1.findViewById(R.id.layoutContainer_middle);
                            View bottom = childRow1.findViewById(R.id.layoutContainer_bottom);

                            if (top != null) {
                                View progress = top.findViewById(R.id.lock_progress_view);
                                if (progress != null)
                                    progress.setVisibility(View.VISIBLE);
                            }
                            if (middle != null) {
                                View progress = middle.findViewById(R.id.lock_progress_view);
                                if (progress != null)
                                    progress.setVisibility(View.VISIBLE);
                            }
                            if (bottom != null) {
                                View progress = bottom.findViewById(R.id.lock_progress_view);
                                if (progress != null)
                                    progress.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);

            }
        });
        // Returned unstarted; each caller checks for null and then calls start.
        return animator;
    }
}
