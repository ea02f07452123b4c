/*
 * Builds and animates a horizontal strip of streak goals inside a track that slides sideways so
 * the chosen goal sits in view. onMeasure derives every size from the view width and the marker
 * drawable. buildItems turns goalList into child views using those sizes, so it must run after a
 * measure; onSizeChanged runs it once the width is known. getItemX places each item. selectItem
 * slides the track, swaps the highlight drawables and rescales items. animateProgress grows the
 * bar from the first goal to the second. RTL courses are mirrored by hand, because the layout
 * direction is forced to LTR.
 */
package com.norvotix.fragments.streak.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;

import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.ConstraintLayoutParams;
import unnamed.DeferredAction2;
import unnamed.DispatchRunnable3;
import unnamed.GoalScrollEndListener;
import unnamed.ProgressBarAnimation;
import unnamed.TextSizeUpdateListener;

public class StreakGoalSelectorView extends ConstraintLayout {

    /**
     * Zero, used both as the index of the first goal and as the starting value of the sizes that
     * onMeasure fills in.
     */
    public static final int defaultIndex = 0;

    public boolean isAnimating = false;
    public boolean isBuilt = false;
    public boolean isConfirmed = false;

    /**
     * Kept in goalList order, one view per goal, because selectItem picks the active view with
     * itemViews.get(position).
     */
    public final ArrayList<View> itemViews = new ArrayList<>();

    /**
     * Stored by selectItem even when the track does not exist yet.
     */
    public int selectedPosition = 1;
    public int firstItemId;

    public Drawable startDrawable;
    public Drawable markerDrawable;
    public Drawable itemDrawable;
    public Drawable inactiveDrawable;

    public int contentWidth = 0;
    public int measuredWidth = 0;

    public int trackHeight = 0;
    public int progressHeight = 0;

    /**
     * These stay 0 until the first onMeasure, so buildItems and getItemX give nothing useful
     * before that.
     */
    public int sidePadding = defaultIndex;
    public int stepWidth = defaultIndex;
    public int verticalOffset = defaultIndex;

    /**
     * Set from the current course rather than the system locale; drives the manual mirroring in
     * buildItems, selectItem and getItemX.
     */
    public boolean isRtl;

    /**
     * Raw list whose elements are cast to int, so each must be an Integer; the value at index 1 is
     * never read.
     */
    public ArrayList goalList = new ArrayList<>();

    public float offset = 0;
    /**
     * Held so that a new selection cancels a scroll that is still running before starting its own.
     */
    public ValueAnimator scrollAnimator;

    /**
     * Null until buildItems runs; selectItem returns early while it is null.
     */
    public RelativeLayout track;
    public ProgressBar progress;
    /**
     * selectItem compares this with the newly chosen view to decide whether to swap highlights and
     * scroll.
     */
    public View activeView;

    public StreakGoalSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }

    public StreakGoalSelectorView(Context context) {
        super(context);
        initResources();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        float heightCoefficient = 1.3f;
        trackHeight = (int)(markerDrawable.getIntrinsicHeight() * heightCoefficient);
        float progressPadding = 0.2f;
        progressHeight = (int) (trackHeight * progressPadding);
        float paddingCoefficient = 0.15f;
        sidePadding = (int) (measuredWidth * paddingCoefficient);
        int gap = (measuredWidth - sidePadding * 2) / 2;
        stepWidth = gap;
        // Room for the padding plus half a width per goal and one extra. For 4 goals at width
        // 1000: 300 + 500 * 5 = 2800.
        contentWidth = sidePadding * 2 + (measuredWidth / 2) * (goalList.size() + 1);
        // Half the extra track height, which centres the marker vertically: (130 - 100) / 2 = 15.
        verticalOffset = (trackHeight - markerDrawable.getIntrinsicHeight()) / 2;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posting runs the runnable after the current attach pass, once the view is in a window.
        post(new DispatchRunnable3(this, (byte) 4));
    }

    /**
     * With an empty goalList it returns at once and leaves any earlier views in place.
     */
    public final void buildItems() {
        if(goalList.isEmpty()){
            return;
        }

        // Clearing first stops repeated builds from stacking duplicate tracks and list entries.
        removeAllViews();
        itemViews.clear();

        Context context = getContext();

        track = new RelativeLayout(context);
        ConstraintLayoutParams trackParams = new ConstraintLayoutParams(contentWidth, trackHeight);
        // In RTL the track is pinned to the end edge, so its content mirrors the LTR layout.
        if (isRtl) {
            trackParams.endToEnd = 0;
        } else {
            trackParams.startToStart = 0;
        }
        trackParams.topToTop = 0;
        trackParams.bottomToBottom = 0;
        addView(track, trackParams);

        // Starts the bar at the centre of the first goal. Example: 150 / 2800 gives 0.0536, which
        // is progress 53 of 1000.
        float progressValue = (float) sidePadding / contentWidth;

        progress = new ProgressBar(context, null, 0, R.style.StreakGoalsProgressDrawable);
        progress.setId(View.generateViewId());
        progress.setIndeterminate(false);
        progress.setMax(1000);
        progress.setProgress((int) (progressValue * 1000));

        if (isRtl) {
            // Flips the bar so that in RTL it fills from the right.
            progress.setScaleX(-1);
        }

        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(contentWidth, progressHeight);
        progressParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        progressParams.bottomMargin = Analytics.midpoint(startDrawable.getIntrinsicHeight(), progressHeight, 2, verticalOffset);

        track.addView(progress, progressParams);

        for (int i = 0; i < goalList.size(); i++) {
            // Index 0 must be built first: its generated id is stored in firstItemId, and every
            // later item aligns its bottom to it.
            if(i == 0){
                ViewGroup itemGroup = track;
                int value = (int) goalList.get(i);
                int size = startDrawable.getIntrinsicWidth();
                float x = getItemX(defaultIndex);
                float paddingCoefficient = 0.19f;
                int horizontalMargin = (int) (size * paddingCoefficient);

                RelativeLayout layout = new RelativeLayout(context);
                layout.setId(View.generateViewId());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
                params.bottomMargin = verticalOffset;
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layout.setX(x);

                ImageView image = new ImageView(context);
                image.setImageResource(2131232234);
                RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(size, size);
                layout.addView(image, imageParams);

                TextViewCustom text = new TextViewCustom(context);
                text.setText(AppUtils.formatNumber(value, false));
                text.setTextColor(context.getColor(R.color.text_color_1));
                text.setSizeAndStyle(6, 11);
                text.setTypeface(null, Typeface.BOLD);
                text.setGravity(Gravity.CENTER);
                text.setLines(1);

                RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(size, size);
                textParams.setMargins(horizontalMargin, 0, horizontalMargin, 0);
                textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                layout.addView(text, textParams);

                itemGroup.addView(layout, params);
                firstItemId = layout.getId();
                itemViews.add(layout);
            }
            // Slot 1 is an endlessly looping Lottie animation, picked by dark mode. It shows no
            // number and ignores the goal value.
            if(i == 1){
                ViewGroup itemGroup = track;
                int width = markerDrawable.getIntrinsicWidth();
                int height = markerDrawable.getIntrinsicHeight();
                float x = getItemX(1);

                LottieAnimationView lottieView = new LottieAnimationView(context);
                lottieView.setAnimation(AppUtils.isDarkMode(getContext()) ? "streak_goal_d_dark.json" : "streak_goal_d.json");
                lottieView.setRepeatMode(ValueAnimator.RESTART);
                lottieView.setRepeatCount(ValueAnimator.INFINITE);

                lottieView.setX(x);
                RelativeLayout.LayoutParams lottieParams = new RelativeLayout.LayoutParams(width, height);
                lottieParams.addRule(RelativeLayout.ALIGN_BOTTOM, firstItemId) ;
                itemGroup.addView(lottieView, lottieParams);
                itemViews.add(lottieView);
            }
            // Items from index 2 on carry their number over the item drawable and line up with the
            // first item's bottom.
            if(i > 1){
                ViewGroup itemGroup = track;
                int value = (int) goalList.get(i);
                int size = itemDrawable.getIntrinsicWidth();
                float x = getItemX(i);
                RelativeLayout layout = new RelativeLayout(context);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, firstItemId) ;

                layout.setX(x);

                ImageView image = new ImageView(context);
                image.setImageResource(2131232238);
                RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(size, size);
                layout.addView(image, imageParams);

                TextViewCustom text = new TextViewCustom(context);
                float paddingCoefficient = 0.19f;
                int horizontalMargin = (int) (size * paddingCoefficient);
                text.setText(AppUtils.formatNumber(value, false));
                text.setTextColor(context.getColor(R.color.text_color_1));
                text.setSizeAndStyle(6, 11);
                text.setTypeface(null, Typeface.BOLD);
                text.setGravity(Gravity.CENTER);
                text.setLines(1);

                MarginLayoutParams textParams = new RelativeLayout.LayoutParams(size, size);
                textParams.setMargins(horizontalMargin, 0, horizontalMargin, 0);

                layout.addView(text, textParams);

                itemGroup.addView(layout, layoutParams);
                itemViews.add(layout);
            }
        }
    }

    /**
     * Scrolls the track so the goal at position comes into view and highlights that goal over
     * animationDuration ms.
     */
    public final void selectItem(int position, int animationDuration) {
        selectedPosition = position;

        if (track == null) {
            return;
        }

        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }

        // Position 1 maps to scroll step 0, so the Lottie slot sits at the starting track offset.
        int itemIndex = position - 1;

        float targetOffset;
        if (isRtl) {
            // RTL counts steps back from the far end. Example with 4 goals, stepWidth 350, width
            // 1000 and sidePadding 150, at position 2: 350 * 3 + 500 + 75 = 1625.
            targetOffset = stepWidth * (goalList.size() - itemIndex) + measuredWidth / 2f + sidePadding / 2f;
        } else {
            // LTR example: position 3 with stepWidth 350 gives 700, so the track moves to x =
            // -700.
            targetOffset = stepWidth * itemIndex;
        }

        float targetX = -targetOffset;

        View active = null;
        // An out-of-range position leaves active null, so every item is scaled back and only the
        // old highlight is cleared.
        if (itemViews.size() > position) {
            active = itemViews.get(position);
        }

        // Every item except the new one returns to normal scale.
        for (View view : itemViews) {
            if (view == active) {
                continue;
            }
            view.animate().scaleX(1f).scaleY(1f).setDuration(animationDuration).start();
        }

        View newView = active;
        View oldView = activeView;
        // When the same view is chosen again, the highlight, the pause and the scroll are all
        // skipped.
        if (oldView != newView) {
            if (oldView instanceof RelativeLayout) {
                View child = ((RelativeLayout) oldView).getChildAt(0);
                if (child instanceof ImageView) {
                    // Fades the old item from inactiveDrawable back to itemDrawable; the new item
                    // gets the reverse fade below.
                    TransitionDrawable transition = new TransitionDrawable(new Drawable[]{ inactiveDrawable, itemDrawable });
                    ((ImageView) child).setImageDrawable(transition);
                    transition.startTransition(animationDuration);
                }
            }
            if (oldView instanceof LottieAnimationView) {
                ((LottieAnimationView) oldView).pauseAnimation();
            }

            if (newView instanceof RelativeLayout) {
                View child = ((RelativeLayout) newView).getChildAt(0);
                if (child instanceof ImageView) {
                    TransitionDrawable transition = new TransitionDrawable(new Drawable[]{ itemDrawable, inactiveDrawable });
                    ((ImageView) child).setImageDrawable(transition);
                    transition.startTransition(animationDuration);
                }
            }

            // Starts from the track's current x, so a cancelled scroll continues smoothly from
            // where it stopped.
            scrollAnimator = ValueAnimator.ofFloat(track.getX(), targetX);
            scrollAnimator.setInterpolator(new DecelerateInterpolator());
            scrollAnimator.setDuration(animationDuration);

            scrollAnimator.addUpdateListener(new TextSizeUpdateListener(this, active, (byte) 2));
            scrollAnimator.start();
            scrollAnimator.addListener(new GoalScrollEndListener(this, active, (byte) 5));
        }
    }

    /**
     * Animates the bar over 1 s from its current value to the centre of goal 1. Example: (150 +
     * 350) / 2800 * 1000 = 178.
     */
    public final void animateProgress(boolean isRtl) {
        if (progress != null) {
            ProgressBarAnimation progressBarAnimation = new ProgressBarAnimation(progress, progress.getProgress(), (int) ((sidePadding + stepWidth) / (float) contentWidth * 1000));
            progressBarAnimation.setDuration(1000);
            progressBarAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            progress.startAnimation(progressBarAnimation);
        }
        // Fires 700 ms later, before the 1 s bar animation has finished.
        new Handler().postDelayed(new DeferredAction2((byte) 4, this, isRtl), 700L);
    }

    /**
     * Left edge of the item centred on step index. Example: width 100 at index 2 gives 150 + 700 -
     * 50 = 800; in RTL with contentWidth 2800 it gives 2800 - 800 - 100 = 1900.
     */
    public final float getItemX(int index) {
        int width = startDrawable.getIntrinsicWidth();
        float x = sidePadding + stepWidth * index - width / 2f;
        if (isRtl) {
            return contentWidth - x - width;
        }
        return x;
    }

    /**
     * Called from both constructors, before any measure, because onMeasure reads markerDrawable.
     */
    public final void initResources() {
        isRtl = AppUtils.isCurrentCourseSpecial(getContext());
        // Forcing LTR keeps the framework from mirroring anything, so only the manual isRtl
        // handling applies.
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
        startDrawable = getContext().getDrawable(2131232234);
        markerDrawable = getContext().getDrawable(R.drawable.ms_goal_drawable_marker);
        itemDrawable = getContext().getDrawable(2131232238);
        inactiveDrawable = getContext().getDrawable(2131232236);
    }

    // Set once the view has its size. Goals handed over before that (hasGoals) are built then.
    public boolean isLaidOut;
    public boolean hasGoals;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs only the first time the width becomes nonzero. Building earlier would use the zero
        // sizes that exist before onMeasure.
        if (!isLaidOut && w > 0) {
            isLaidOut = true;
            if (hasGoals) {
                buildItems();
                animateProgress(isRtl);
            }
        }
    }
}
