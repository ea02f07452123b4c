/*
 * Animates its own height, or its width when horizontal, between a closed size and the total of
 * its children's measured sizes plus margins. While it does so, it fades the content panels of
 * rows in a separate LinearLayout in or out. onMeasure computes the running child totals and
 * applies the open or closed size through the layout params; it may start zero-duration animations
 * to configured sizes and applies any size restored from saved state. expand, collapse and toggle
 * build a ValueAnimator in createSizeAnimator, whose update listener writes each frame's size and
 * picks the row to fade from elapsed time. The animating flag, set on start and cleared on end,
 * blocks new expand or collapse calls. The fade bookkeeping fields carry over between frames and
 * between animations.
 */
package com.norvotix.languages.widgets.expendableLayoutExtends;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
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

import java.util.ArrayList;
import java.util.List;

import unnamed.ExpandableLayoutListener;
import unnamed.ExpandableLayoutSavedState;
import unnamed.InterpolatorFactory;
import com.norvotix.languages.R;

public class ExpandableRelativeLayout extends RelativeLayout {

    private TimeInterpolator interpolator = new LinearInterpolator();


    /**
     * Length of expand and collapse animations in ms: 300 unless set by the attribute or
     * setDuration.
     */
    private int duration;

    /**
     * Size in pixels when collapsed; toggle, collapse and the expanded check at animation end all
     * compare against it.
     */
    private int closePosition = 0;
    /**
     * Action codes passed to createSizeAnimator; any value other than actionExpand takes the
     * collapse path of the fade logic.
     */
    private int actionExpand = 1;
    private int actionCollapse = 2;
    /**
     * Total of all child sizes plus margins from onMeasure, and the target size of expand.
     */
    private int openPosition = 0;
    /**
     * While true, getCurrentPosition reports layoutClosePosition instead of the measured size;
     * setLayoutCloseSize sets it, and the start of the next animation clears it.
     */
    private boolean layoutSizeOverridden = false;
    private int layoutClosePosition = 0;

    /**
     * Whether the layout counts as open; at animation end it becomes true when the final size
     * exceeds closePosition.
     */
    public boolean expanded;
    private int orientation;


    /**
     * Rows whose content panels fade during animations; childCount is the number of rows taken
     * into account. setChildContainer sets both.
     */
    private LinearLayout childContainer;
    int childCount;
    /**
     * Read from styleable indices 0 and 1; the MAX_VALUE and MIN_VALUE defaults keep both
     * automatic size changes in onMeasure from running.
     */
    private int closeAtChildIndex;
    private int openAtChildIndex;


    public ExpandableRelativeLayout(Context context) {
        this(context, null);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    @TargetApi(21)
    public ExpandableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr,
                                    int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        final TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.expandableLayout, defStyle, 0);
        duration = attributes.getInteger(R.styleable.expandableLayout_ael_duration, 300);
        expanded = attributes.getBoolean(R.styleable.expandableLayout_ael_expanded, false);
        orientation = attributes.getInteger(R.styleable.expandableLayout_ael_orientation, LinearLayout.VERTICAL);
        closeAtChildIndex = attributes.getInteger(0, Integer.MAX_VALUE);
        openAtChildIndex = attributes.getInteger(1, Integer.MIN_VALUE);

        // The integer attribute, 8 when absent, is turned into the interpolator by
        // InterpolatorFactory.
        interpolator = InterpolatorFactory.createInterpolator(attributes.getInteger(R.styleable.expandableLayout_ael_interpolator, 8));
        attributes.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Builds running totals including margins. For child heights 40 and 60, each with 5 + 5
        // margins, the totals are [50, 120] and openPosition is 120. With no children
        // openPosition is 0. A zero total is recomputed on later passes.
        if (!childSizesComputed) {
            // Cumulative size of the children up to and including each index
            childSizes.clear();
            for (int i = 0; i < getChildCount(); i++) {
                final View childAt = getChildAt(i);
                final LayoutParams layoutParams = (LayoutParams) childAt.getLayoutParams();

                int childSize = isVertical() ? childAt.getMeasuredHeight() : childAt.getMeasuredWidth();

                int margins = isVertical() ? layoutParams.topMargin + layoutParams.bottomMargin : layoutParams.leftMargin + layoutParams.rightMargin;

                int currentSize = i > 0 ? childSizes.get(i - 1) : 0;


                childSizes.add(currentSize + childSize + margins);

            }
            openPosition = childSizes.isEmpty() ? 0 : childSizes.get(childSizes.size() - 1);

            if (openPosition > 0) {
                childSizesComputed = true;
            }
        }
        // Everything below runs once per measured state; setExpanded clears sizeMeasured so that
        // it runs again.
        if (sizeMeasured) {
            return;
        }
        // Only the layout params change here, because this pass's measured size is already set;
        // the new size shows on a later layout pass.
        if (expanded) {
            setLayoutSize(openPosition);
        } else {
            setLayoutSize(closePosition);
        }
        int amountOfViews = childSizes.size();
        // When there are more children than closeAtChildIndex, a zero-duration animator moves to
        // the running total at that index; e.g. totals [50, 120, 200] and index 1 give 120.
        // Skipped while another animation runs.
        if (amountOfViews > closeAtChildIndex && amountOfViews > 0 && !animating) {
            final ValueAnimator animator = createSizeAnimator(getCurrentPosition(), childSizes.get(closeAtChildIndex), 0, null, actionCollapse);
            if (animator != null) {
                animator.start();
            }
        }
        // openAtChildIndex is used directly as the target size in pixels, as long as it is
        // positive and no larger than openPosition. The animation again has zero duration and the
        // collapse action.
        if (openAtChildIndex > 0 && openPosition >= openAtChildIndex && openPosition > 0 && !animating) {
            if (openAtChildIndex >= 0 && openPosition >= openAtChildIndex) {
                final ValueAnimator animator = createSizeAnimator(getCurrentPosition(), openAtChildIndex, 0, null, actionCollapse);
                if (animator != null) {
                    animator.start();
                }
            }
        }
        sizeMeasured = true;
        // A size restored from saved state is applied once, after the first measured pass, and
        // then dropped.
        if (pendingState == null) {
            return;
        }
        setLayoutSize(pendingState.size);
        pendingState = null;
    }


    private boolean sizeMeasured = false;
    private boolean childSizesComputed = false;
    private boolean animating = false;


    private List<Integer> childSizes = new ArrayList<>();


    private ExpandableLayoutSavedState pendingState;


    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        ExpandableLayoutSavedState ss = new ExpandableLayoutSavedState(superState);
        // Only the current size is stored; it is the size onMeasure writes back after a restore.
        ss.size = getCurrentPosition();
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof ExpandableLayoutSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        ExpandableLayoutSavedState ss = (ExpandableLayoutSavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Held until the next first measure pass, where ss.size overrides the open or closed size
        // that onMeasure just wrote.
        pendingState = ss;
    }


    private ExpandableLayoutListener listener;
    


    public void setListener(ExpandableLayoutListener listener) {
        this.listener = listener;
    }


    public final void toggle() {
        // Any size above closePosition counts as open; e.g. closePosition 0 and a current height
        // of 120 collapse, while a height of 0 expands.
        if (closePosition < getCurrentPosition()) {
            collapse();
        } else {
            expand();
        }
    }

    public final void expand() {
        // Calls during a running animation are ignored rather than queued; onAnimationStart sets
        // animating.
        if (animating) {
            return;
        }
        // Runs from the current size to openPosition; if either size is negative,
        // createSizeAnimator returns null and nothing happens.
        final ValueAnimator animator = createSizeAnimator(getCurrentPosition(), openPosition, duration, interpolator, actionExpand);
        if (animator != null) {
            animator.start();
        }
    }

    public final void collapse() {
        if (animating) {
            return;
        }
        final ValueAnimator animator = createSizeAnimator(getCurrentPosition(), closePosition, duration, interpolator, actionCollapse);
        if (animator != null) {
            animator.start();
        }
    }

    
    public void setDuration(int duration) {
        // Negative values are rejected here because the value later goes to
        // ValueAnimator.setDuration.
        if(duration < 0) {
            throw new IllegalArgumentException("Animators cannot have negative duration: " + duration);
        }
        this.duration = duration;
    }

    /**
     * Once the child sizes are known, the open or closed size goes into the layout params before
     * the layout is requested, so the parent measures the layout at it. Clearing sizeMeasured
     * makes the next onMeasure apply it again, without animating.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (childSizesComputed) {
            setLayoutSize(expanded ? openPosition : closePosition);
        }
        sizeMeasured = false;
        requestLayout();
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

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
     * Returns the measured height or width, or the size given to setLayoutCloseSize while that
     * override is active.
     */
    public int getCurrentPosition() {
        if(layoutSizeOverridden) {
            return layoutClosePosition;
        }
        return isVertical() ? getMeasuredHeight() : getMeasuredWidth();
    }

    /**
     * Depends on the running totals from a finished measure pass; before that the list is empty
     * and any index throws. E.g. totals [50, 120] and index 0 set closePosition to 50.
     */
    public void setClosePositionIndex(int closePositionIndex) {
        if(closePositionIndex < 0 || childSizes.size() <= closePositionIndex) {
            throw new IllegalArgumentException("There aren't the view having this index.");
        }
        closePosition = childSizes.get(closePositionIndex);
    }

    private boolean isVertical() {
        return orientation == LinearLayout.VERTICAL;
    }

    /**
     * Only writes the layout params; the size takes effect at the next layout pass, which callers
     * request or which is already pending.
     */
    private void setLayoutSize(int openPosition) {
        if(isVertical()) {
            getLayoutParams().height = openPosition;
        } else {
            getLayoutParams().width = openPosition;
        }
    }

    /**
     * Also changes collapse fading: while layoutClosePosition is positive, the number of faded
     * rows comes from the start size; see createSizeAnimator. The value returns to 0 when an
     * animation ends.
     */
    public void setLayoutCloseSize(int openPosition) {
        layoutClosePosition = openPosition;
        layoutSizeOverridden = true;
    }


    /**
     * Row faded most recently in the current sweep, or -1 at the start of a sweep; used to catch
     * up one skipped row.
     */
    int lastOpenedChild = -1;


    
   
    /**
     * No fading happens until this is called. Indexes beyond the container's children give null
     * and are skipped.
     */
    public final void setChildContainer(int childCount, LinearLayout childContainer)
    {
        this.childCount = childCount;
        this.childContainer = childContainer;
    }
    
    
    /**
     * Finds the row at childIndex. In each of its left, center and right layers that exists, it
     * sets the child_content panel's visibility and starts the fade on it. All three panels share
     * the same Animation instance. Missing rows, layers or panels are skipped.
     */
    private void animateChildViews(Animation animation, int childIndex, int visibility)
    {
        if (childContainer != null)
        {
            View childView = childContainer.getChildAt(childIndex);

            if (childView != null)
            {
                RelativeLayout left = (RelativeLayout)childView.findViewById(R.id.child_layer_left);
                RelativeLayout center = (RelativeLayout)childView.findViewById(R.id.child_layer_center);
                RelativeLayout right = (RelativeLayout)childView.findViewById(R.id.child_layer_right);
                    
                if(left != null)
                {
                    RelativeLayout leftContent = (RelativeLayout)left.findViewById(R.id.child_content);
                    if(leftContent != null)
                    {
                        leftContent.setVisibility(visibility);
                        leftContent.startAnimation(animation);
                    }
                }
                
                if(center != null)
                {
                    RelativeLayout centerContent = (RelativeLayout)center.findViewById(R.id.child_content);
                    if(centerContent != null)
                    {
                        centerContent.setVisibility(visibility);
                        centerContent.startAnimation(animation);
                    }
                }
                
                if(right != null)
                {
                    RelativeLayout rightContent = (RelativeLayout)right.findViewById(R.id.child_content);
                    if(rightContent != null)
                    {
                        rightContent.setVisibility(visibility);
                        rightContent.startAnimation(animation);
                    }
                }
            }
        }
    }
    
    /**
     * lastAnimatedChild stops later frames with the same index from fading a row again;
     * animatedSize keeps the end size of the last expand for sizing collapse fades.
     */
    int lastAnimatedChild = -1;
    float animatedSize = 0;

    /**
     * Builds the animator without starting it. action selects the expand or collapse fade path,
     * and both listeners read the shared fields, so at most one animation should drive them at a
     * time.
     */
    private ValueAnimator createSizeAnimator(int initialSize, int endSize, long duration, TimeInterpolator interpolator, final int action) 
    {
        new StringBuilder().append(initialSize).append(" ").append(endSize).append(" ").append(childCount).append(" ").append(animatedSize);
        
        // Negative sizes produce no animator; every caller checks for null.
        if (initialSize < 0 || endSize < 0)
        {
            return null;
        }
        // ofInt keeps each frame's value a whole number of pixels, as the layout params need.
        final ValueAnimator animator = ValueAnimator.ofInt(initialSize, endSize);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() 
        {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) 
            {
                boolean makeVisible = false;
                boolean makeInvisible = false;
                int viewToAnimateIndex = 0;
                float childCountFloat = 0;
                float presetFloat = 0;
                int childVisibility = View.VISIBLE;
                // Elapsed time as a percentage of duration; animatedFraction is then the share of
                // time remaining, going from 1 to 0. E.g. at 100 of 400 ms these are 25 and 0.75.
                presetFloat = 100f / (animator.getDuration()) * animator.getCurrentPlayTime();
                float animatedFraction = (100 - presetFloat) / 100;
                
                int animatedValue = (Integer) animation.getAnimatedValue();
                if(isVertical()) 
                {
                    // Each frame writes the size into the layout params and requests layout, so
                    // the parent measures the view at that size.
                    getLayoutParams().height = animatedValue;
                } else 
                {
                    getLayoutParams().width = animatedValue;
                }
                requestLayout();

                if(action == actionExpand)
                {
                    // For expand the fraction is recomputed as elapsed time over duration, so it
                    // goes from 0 to 1.
                    animatedFraction = 100f / (animator.getDuration()) * animator.getCurrentPlayTime();
                    animatedFraction= animatedFraction/100;
                    
                    // Kept so a later collapse can divide it by the row count.
                    animatedSize = endSize;
                    // The row index follows elapsed time, and the int cast truncates toward zero.
                    // With 4 rows, at 1% of the duration -0.96 becomes 0, and at 50% 4 * 0.5 - 1
                    // gives 1. Each index is faded once, when it first appears.
                    childCountFloat = (childCount * animatedFraction) -1;

                    viewToAnimateIndex = (int) childCountFloat;
                    if(viewToAnimateIndex != lastAnimatedChild)
                    {
                        if(viewToAnimateIndex >= 0 && viewToAnimateIndex < childCount)
                        {
                            int aFrom = 0;
                            int aTo = 1;
                            int transitionDuration = 300;
                            int aCurentTime = 300;
                            
                            if(action == actionCollapse)
                            {
                                aFrom = 1;
                                aTo = 0;
                                aCurentTime = 200;
                                transitionDuration = 200;
                                
                            }
                            
                            // In this branch the fade goes from transparent to opaque over 300 ms
                            // on an accelerating curve, and the panels are made VISIBLE.
                            AlphaAnimation myFadeInAnimation = new AlphaAnimation(aFrom, aTo);

                            myFadeInAnimation.scaleCurrentDuration(aCurentTime);
                            myFadeInAnimation.setDuration(transitionDuration);


                            if(action == actionExpand)
                            {
                                myFadeInAnimation.setInterpolator(new AccelerateInterpolator());
                            } else
                            {
                                myFadeInAnimation.setInterpolator(new LinearInterpolator());
                                childVisibility = View.INVISIBLE; 
                            }
                            

                            animateChildViews(myFadeInAnimation, viewToAnimateIndex, childVisibility);


                            if(action == actionExpand)
                            {
                                if (lastOpenedChild == -1) 
                                {
                                    lastOpenedChild = viewToAnimateIndex;
                                } else
                                {
                                    // If a frame skipped a row, e.g. last 0 and now 2, row 1 is
                                    // faded as well; only one skipped row is caught up.
                                    if (viewToAnimateIndex - lastOpenedChild > 1) 
                                    {
                                        animateChildViews(myFadeInAnimation, viewToAnimateIndex-1, childVisibility);
                                    }
                                }
                            } else
                            {
                                if (lastOpenedChild == -1) 
                                {
                                    lastOpenedChild = viewToAnimateIndex;
                                } else
                                {
                                    if (lastOpenedChild - viewToAnimateIndex > 1) 
                                    {
                                        animateChildViews(myFadeInAnimation, viewToAnimateIndex+1, childVisibility);
                                    }
                                }
                            }


                            lastOpenedChild = viewToAnimateIndex;

                            // Reaching the last row ends the sweep, so the next animation starts
                            // catch-up tracking from -1.
                            if (viewToAnimateIndex == childCount-1) 
                            {
                                lastOpenedChild = -1;
                            }

                        }
                        lastAnimatedChild = viewToAnimateIndex;
                    }
                    
                    // Once the expand reaches its end, clearing lastAnimatedChild lets the next
                    // animation fade row indexes again from the start.
                    if(animatedFraction >= 1)
                    {
                        lastAnimatedChild = -1;
                    }
  
                }else
                {
                    // Collapse fading runs only after an expand has recorded animatedSize and rows
                    // have been registered.
                    if(childCount > 0 && animatedSize > 0)
                    {
                        // Pixels per row by integer division, e.g. animatedSize 400 over 4 rows
                        // gives 100. With an override size from setLayoutCloseSize, the row count
                        // becomes the start size over that, e.g. 250 / 100 gives 2 rows.
                        float elementsPerSize = (int)animatedSize/childCount;
                        int pCount = childCount;
                        if(layoutClosePosition > 0)
                        {
                            pCount = (initialSize/(int)elementsPerSize);
                        }
                        
                        float totalRounds = pCount;
                        
                        
                        totalRounds = totalRounds * animatedFraction;
                        
                        // Here animatedFraction is the time remaining, so the index falls as the
                        // layout shrinks. The cast happens before the subtraction: 4 rows at 0.6
                        // give 2.4, then 2 - 1 = 1. The final frames give -1, which fades nothing.
                        viewToAnimateIndex =  ((int) totalRounds) -1;
                           
                        if(viewToAnimateIndex != lastAnimatedChild)
                        {
                            if(viewToAnimateIndex >= 0 && viewToAnimateIndex < pCount)
                            {
                                int aFrom = 0;
                                int aTo = 1;
                                int transitionDuration = 300;
                                int aCurentTime = 300;

                                if(action == actionCollapse)
                                {
                                    aFrom = 1;
                                    aTo = 0;
                                    aCurentTime = 200;
                                    transitionDuration = 200;

                                }

                                // In this branch the fade goes from opaque to transparent over 200
                                // ms on a linear curve, and the panels are set INVISIBLE before it
                                // starts.
                                AlphaAnimation myFadeInAnimation = new AlphaAnimation(aFrom, aTo);

                                myFadeInAnimation.scaleCurrentDuration(aCurentTime);
                                myFadeInAnimation.setDuration(transitionDuration);


                                if(action == actionExpand)
                                {
                                    myFadeInAnimation.setInterpolator(new AccelerateInterpolator());
                                } else
                                {
                                    myFadeInAnimation.setInterpolator(new LinearInterpolator());
                                    childVisibility = View.INVISIBLE; 
                                }


                                animateChildViews(myFadeInAnimation, viewToAnimateIndex, childVisibility);


                                if(action == actionExpand)
                                {
                                    if (lastOpenedChild == -1) 
                                    {
                                        lastOpenedChild = viewToAnimateIndex;
                                    } else
                                    {
                                        if (viewToAnimateIndex - lastOpenedChild > 1) 
                                        {
                                            animateChildViews(myFadeInAnimation, viewToAnimateIndex-1, childVisibility);
                                        }
                                    }
                                } else
                                {
                                    if (lastOpenedChild == -1) 
                                    {
                                        lastOpenedChild = viewToAnimateIndex;
                                    } else
                                    {
                                        // Mirror of the expand catch-up: when the index drops by
                                        // two, e.g. from 3 to 1, row 2 is faded as well.
                                        if (lastOpenedChild - viewToAnimateIndex > 1) 
                                        {
                                            animateChildViews(myFadeInAnimation, viewToAnimateIndex+1, childVisibility);
                                        }
                                    }
                                }


                                lastOpenedChild = viewToAnimateIndex;

                                if (viewToAnimateIndex == pCount-1) 
                                {
                                    lastOpenedChild = -1;
                                }

                            }
                            lastAnimatedChild = viewToAnimateIndex;
                        }
                        
                        // At the end of the collapse, clearing lastAnimatedChild lets the next
                        // animation fade row indexes from scratch.
                        if(animatedFraction <= 0)
                        {
                            lastAnimatedChild = -1;
                        }
                    }
                    
                }


                // When an expand or collapse finishes, the final visibility is forced on every row
                // from viewToAnimateIndex to childCount - 1, which covers rows that no fade
                // reached. childVisibility is still VISIBLE for expand and INVISIBLE for collapse.
                if (action == actionExpand) 
                {
                    if (animatedFraction >= 1) 
                    {
                        makeVisible = true;
                    }
                } else
                {
                    childVisibility = View.INVISIBLE; 
                    if (animatedFraction <= 0) 
                    {
                        makeInvisible = true;
                    }
                }
                
                if((makeInvisible || makeVisible) && childContainer != null)
                {
                    // After a finished collapse the index is usually -1, where getChildAt returns
                    // null and the row is skipped; if no collapse fading ran, the loop starts at
                    // row 0.
                    for (int i = viewToAnimateIndex; i < childCount; i++) 
                    {
                        View childView = childContainer.getChildAt(i);
                        if (childView != null) 
                        {
                            View left = childView.findViewById(R.id.child_layer_left);
                            View center = childView.findViewById(R.id.child_layer_center);
                            View right = childView.findViewById(R.id.child_layer_right);
                            
                            
                            if(left != null)
                            {
                                View leftContent = left.findViewById(R.id.child_content);
                                if(leftContent != null)
                                {
                                    leftContent.setVisibility(childVisibility);
                                }
                            }
                            
                            if(center != null)
                            {
                                View centerContent = center.findViewById(R.id.child_content);
                                if(centerContent != null)
                                {
                                    centerContent.setVisibility(childVisibility);
                                }
                            }
                            
                            if(right != null)
                            {
                                View rightContent = right.findViewById(R.id.child_content);
                                if(rightContent != null)
                                {
                                    rightContent.setVisibility(childVisibility);
                                }
                            }
                              
                        }
                    }
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() 
        {
            @Override
            public void onAnimationStart(Animator animation) 
            {
                // The setLayoutCloseSize override ends here, so getCurrentPosition reports the
                // measured size during the animation; layoutClosePosition keeps its value until
                // the end for collapse row counting.
                layoutSizeOverridden = false;
                animating = true;
                if (listener == null) 
                {
                    return;
                }
                // The pre-callbacks fire only when the target equals openPosition or, failing
                // that, closePosition; the zero-duration animations from onMeasure to other sizes
                // trigger neither.
                int adjustedEndSize = endSize;
                if (openPosition == adjustedEndSize) 
                {
                    listener.onPreOpen();
                } else if (closePosition == adjustedEndSize) 
                {
                    listener.onPreClose();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) 
            {
                layoutSizeOverridden = false;
                animating = false;
                layoutClosePosition = 0;
                int currentSize = 0;
                if(isVertical()) 
                {
                    currentSize = getLayoutParams().height;
                } else 
                {
                    currentSize = getLayoutParams().width;
                }


                // The final size is read back from the layout params, where the last update frame
                // wrote the end value.
                expanded = currentSize > closePosition;
                if(listener == null) 
                {
                    // Without a listener, a finished expand makes the content panels of every
                    // registered row visible, whatever size it ended at.
                    if (action == actionExpand && childContainer != null) 
                    {
                        for (int i = 0; i < childCount; i++) 
                        {
                            View childView = childContainer.getChildAt(i);
                            if (childView != null) 
                            {
                                View left = childView.findViewById(R.id.child_layer_left);
                                View center = childView.findViewById(R.id.child_layer_center);
                                View right = childView.findViewById(R.id.child_layer_right);

                                if(left != null)
                                {
                                    View leftContent = left.findViewById(R.id.child_content);
                                    if(leftContent != null)
                                    {
                                        leftContent.setVisibility(View.VISIBLE);
                                    }
                                }

                                if(center != null)
                                {
                                    View centerContent = center.findViewById(R.id.child_content);
                                    if(centerContent != null)
                                    {
                                        centerContent.setVisibility(View.VISIBLE);
                                    }
                                }

                                if(right != null)
                                {
                                    View rightContent = right.findViewById(R.id.child_content);
                                    if(rightContent != null)
                                    {
                                        rightContent.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                    return;
                }

                // With a listener, reaching openPosition reveals the panels after an expand and
                // returns before the closed check.
                if (currentSize == openPosition) 
                {
                    if (action == actionExpand && childContainer != null) 
                    {
                        for (int i = 0; i < childCount; i++) 
                        {
                            View childView = childContainer.getChildAt(i);
                            if (childView != null) 
                            {
                                View left = childView.findViewById(R.id.child_layer_left);
                                View center = childView.findViewById(R.id.child_layer_center);
                                View right = childView.findViewById(R.id.child_layer_right);

                                if(left != null)
                                {
                                    View leftContent = left.findViewById(R.id.child_content);
                                    if(leftContent != null)
                                    {
                                        leftContent.setVisibility(View.VISIBLE);
                                    }
                                }

                                if(center != null)
                                {
                                    View centerContent = center.findViewById(R.id.child_content);
                                    if(centerContent != null)
                                    {
                                        centerContent.setVisibility(View.VISIBLE);
                                    }
                                }

                                if(right != null)
                                {
                                    View rightContent = right.findViewById(R.id.child_content);
                                    if(rightContent != null)
                                    {
                                        rightContent.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
                // onClosed is sent only when the final size equals closePosition exactly; the
                // reveal below still runs for an expand that ended at some other size.
                if (currentSize == closePosition) 
                {
                    listener.onClosed();
                }

                if (action == actionExpand && childContainer != null) 
                {
                    for (int i = 0; i < childCount; i++) 
                    {
                        View childView = childContainer.getChildAt(i);
                        if (childView != null) 
                        {
                            View left = childView.findViewById(R.id.child_layer_left);
                            View center = childView.findViewById(R.id.child_layer_center);
                            View right = childView.findViewById(R.id.child_layer_right);

                            if(left != null)
                            {
                                View leftContent = left.findViewById(R.id.child_content);
                                if(leftContent != null)
                                {
                                    leftContent.setVisibility(View.VISIBLE);
                                }
                            }

                            if(center != null)
                            {
                                View centerContent = center.findViewById(R.id.child_content);
                                if(centerContent != null)
                                {
                                    centerContent.setVisibility(View.VISIBLE);
                                }
                            }

                            if(right != null)
                            {
                                View rightContent = right.findViewById(R.id.child_content);
                                if(rightContent != null)
                                {
                                    rightContent.setVisibility(View.VISIBLE);
                                }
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
        return animator;

    }

}
