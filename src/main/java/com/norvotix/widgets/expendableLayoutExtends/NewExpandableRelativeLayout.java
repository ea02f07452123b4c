package com.norvotix.widgets.expendableLayoutExtends;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import unnamed.AnimatorUpdateHandler;

/**
 * A vertical RelativeLayout that opens to the height of its content (expandedSize) and closes to
 * 0, animated over duration ms. The course rows use it to show a course's details.
 */
public class NewExpandableRelativeLayout extends RelativeLayout {
    public TimeInterpolator interpolator = new LinearInterpolator();
    public int duration = 300;
    public int expandedSize;
    public boolean expanded;
    public boolean animating;
    private boolean sizeOverridden;

    public NewExpandableRelativeLayout(Context context) {
        super(context);
    }

    public NewExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The open size is known before the first layout: a row bound before it is measured opens to it.
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (sizeOverridden) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Measures the content at its natural height, which is the open size.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        expandedSize = getMeasuredHeight();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public boolean isVertical() {
        return true;
    }

    public int getCurrentPosition() {
        return isVertical() ? getMeasuredHeight() : getMeasuredWidth();
    }

    /** An animator from size from to size to; at its end the layout counts as open when to is above 0. */
    public ValueAnimator createExpandAnimator(int from, final int to, long duration, TimeInterpolator interpolator) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new AnimatorUpdateHandler(this, (byte) 10));
        sizeOverridden = true;
        expanded = to > 0;
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                expanded = to > 0;
            }
        });
        return animator;
    }

    public final void collapse() {
        if (!expanded && getCurrentPosition() == 0) {
            return;
        }
        createExpandAnimator(getCurrentPosition(), 0, duration, interpolator).start();
    }
}
