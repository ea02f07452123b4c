package com.norvotix.widgets.expendableLayoutExtends;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import unnamed.AnimationListener2;
import unnamed.AnimatorUpdateHandler;

/**
 * A section inside a LinearLayout that opens and closes by animating its layout weight between
 * 0 and the weight the layout gave it (1 when it gave none). AnimatorUpdateHandler (kind 6) moves
 * the weight frame by frame; AnimationListener2 (kind 6) keeps isAnimating and isExpanded.
 */
public class ExpandableWeightLayout extends RelativeLayout {
    public boolean animationEnabled = true;
    public boolean isAnimating;
    public boolean isExpanded = true;
    public boolean expanded = true;
    public float expandWeight = 1.0f;
    public int duration = 300;
    private ValueAnimator runningAnimator;

    public ExpandableWeightLayout(Context context) {
        super(context);
    }

    public ExpandableWeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableWeightLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams && ((LinearLayout.LayoutParams) params).weight > 0.0f) {
            expandWeight = ((LinearLayout.LayoutParams) params).weight;
        }
    }

    /** Called after each animation frame has set a new weight. */
    public void onWeightChanged() {
        requestLayout();
    }

    public void expand() {
        animateTo(expandWeight);
        expanded = isExpanded = true;
    }

    public void collapse() {
        animateTo(0.0f);
        expanded = isExpanded = false;
    }

    public void toggle() {
        if (expanded) collapse();
        else expand();
    }

    /** Opens or closes at once, without animation. */
    public void setExpanded(boolean expand) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).weight = expand ? expandWeight : 0.0f;
            requestLayout();
        }
        expanded = isExpanded = expand;
    }

    public void animateTo(float weight) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (!(params instanceof LinearLayout.LayoutParams) || isAnimating) {
            if (runningAnimator != null) {
                runningAnimator.cancel();
                runningAnimator = null;
                isAnimating = false;
            }
            setExpanded(weight > 0.0f);
            return;
        }
        runningAnimator = createAnimator(((LinearLayout.LayoutParams) params).weight, weight);
        runningAnimator.start();
    }

    /** An animator of the weight from one value to another; the caller starts it. */
    public ValueAnimator createAnimator(float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new AnimatorUpdateHandler(this, (byte) 6));
        animator.addListener(new AnimationListener2(this, to));
        return animator;
    }
}
