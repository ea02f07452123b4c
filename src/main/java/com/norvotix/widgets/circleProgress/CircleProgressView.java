/*
 * Lays out a circle drawing child with a centred column of text views over it, and the column's
 * contents are picked by layoutMode, which is read from styled attributes. buildLayout finds its
 * children by tag, so repeated calls reuse them: the circle view and the info column are each
 * created only once. When the circle view already exists, a later call selects the item of type 2
 * instead. items must be filled before the first buildLayout call, because its size fixes the
 * column's margins and weight sum. Saved state is wrapped in a Bundle under "saved_instance" and
 * unwrapped on restore.
 */
package com.norvotix.widgets.circleProgress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.AccelerateInterpolator2;
import unnamed.MediaViewStyleable;
import unnamed.TextSizeUpdateListener;
import unnamed.CircleDrawView;
import unnamed.ProgressItem;
import unnamed.DampedCosineInterpolator;
import unnamed.DelayedClickTask;

public class CircleProgressView extends RelativeLayout {
    public CircleDrawView circleView;
    public TextViewCustom firstValueView, secondValueView, firstLabelView, secondLabelView, singleValueView;

    public final RectF arcBounds = new RectF();
    public final Paint trackPaint = new Paint();
    public final Paint progressPaint = new Paint();
    public float baseSize;
    public final boolean animated = true;
    public float progress = 0f;
    /**
     * setCurrentSelected matches entries by their type field, and buildLayout sizes the info
     * column by the count of entries.
     */
    public ArrayList<ProgressItem> items;
    /**
     * selectedIndex starts at 1 and only changes when setCurrentSelected finds an item whose type
     * matches.
     */
    public int selectedColor, layoutMode = 1, selectedIndex = 1, previousIndex = 0, stepIndex = 0, offset = 0;
    public ProgressItem currentItem;

    public Context context;

    public CircleProgressView(Context context) {
        this(context, null);
        this.context = context;
        this.selectedColor = context.getColor(R.color.progress_selected);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // This start value does not last, because buildLayout replaces it with 14 dp in pixels.
        this.baseSize = getResources().getInteger(R.integer.tablete) == 1 ? 38 : 28;
        items = new ArrayList<>();

        this.context = context;
        this.selectedColor = context.getColor(R.color.progress_selected);
        // Only index 0 of circleProgressAttrs is read; it goes into layoutMode and defaults to 1
        // when unset.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs,
                MediaViewStyleable.circleProgressAttrs,
                0, 0
        );
        try {
            // buildLayout handles only 1 and 2, so any other value leaves the info column empty.
            this.layoutMode = attributes.getColor(0, 1);
        } finally {
            // Recycling in finally returns the TypedArray even when reading the attribute throws.
            attributes.recycle();
        }
        this.context = context;
        this.selectedColor = context.getColor(R.color.progress_selected);
    }

    public final void buildLayout() {
        baseSize = AppUtils.dpToPx(14.0F);
        AppUtils.dpToPx(1.0F);
        // This is 14 dp per item. For example, 3 items at 3× density give 42 px × 3 = 126 px, and
        // this feeds the column margins below.
        float systemSize = baseSize * items.size();

        // The tag lookup lets later calls find the child added earlier instead of stacking a
        // duplicate.
        circleView = findViewWithTag("progressView");
        Context context = this.context;

        if (circleView == null) {
            circleView = new CircleDrawView(this, context);
            circleView.setTag("progressView");
            // The id is needed because the info column's alignment rules refer to R.id.circleView.
            circleView.setId(R.id.circleView);
            addView(circleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // This branch runs only on a repeat call; it selects the item whose type is 2.
            setCurrentSelected(2);
        }

        LinearLayout infoLayout = findViewWithTag("infoLayout");

        // The block runs once, so margins and weight sum stay as computed from items at the first
        // call, even if items changes later.
        if (infoLayout == null) {
            infoLayout = new LinearLayout(context);
            infoLayout.setTag("infoLayout");
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.addRule(ALIGN_START, R.id.circleView);
            params.addRule(ALIGN_TOP, R.id.circleView);
            params.addRule(ALIGN_END, R.id.circleView);
            params.addRule(ALIGN_BOTTOM, R.id.circleView);
            // Each side is inset by 1.5 × systemSize, so 126 px becomes a 189 px margin all round,
            // which keeps the text inside the circle's bounds.
            int diff = (int) (systemSize * 1.5f);
            params.setMargins(diff, diff, diff, diff);

            infoLayout.setGravity(Gravity.CENTER);
            infoLayout.setWeightSum(items.size());
            infoLayout.setOrientation(LinearLayout.VERTICAL);
            addView(infoLayout, params);

            switch (layoutMode) {
                case 1:
                    firstValueView = new TextViewCustom(context);
                    firstValueView.setNewTextSize(4);
                    firstValueView.setLines(1);
                    firstValueView.setTextColor(context.getColor(R.color.text_color_1));
                    firstValueView.setTypeface(Typeface.DEFAULT_BOLD);
                    firstValueView.setGravity(Gravity.CENTER);
                    firstValueView.setText(AppUtils.formatNumber(0.0, true));
                    // Forcing LTR keeps the number's digits and signs in left-to-right order in
                    // right-to-left locales.
                    firstValueView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    firstValueView.setTextDirection(View.TEXT_DIRECTION_LTR);
                    infoLayout.addView(firstValueView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    firstLabelView = new TextViewCustom(context);
                    firstLabelView.setNewTextSize(11);
                    firstLabelView.setLines(1);
                    firstLabelView.setTextColor(context.getColor(R.color.text_color_3));
                    firstLabelView.setGravity(Gravity.CENTER);
                    firstLabelView.setText(AppUtils.formatNumber(0.0, true));
                    infoLayout.addView(firstLabelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    secondValueView = new TextViewCustom(context);
                    secondValueView.setNewTextSize(4);
                    secondValueView.setLines(1);
                    secondValueView.setTextColor(context.getColor(R.color.text_color_1));
                    secondValueView.setTypeface(Typeface.DEFAULT_BOLD);
                    secondValueView.setGravity(Gravity.CENTER);
                    secondValueView.setText(AppUtils.formatNumber(0.0, true));
                    secondValueView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    secondValueView.setTextDirection(View.TEXT_DIRECTION_LTR);
                    LinearLayout.LayoutParams llP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The top margin separates the second value/label pair from the first.
                    llP.topMargin = getResources().getDimensionPixelSize(R.dimen.padding_normal);
                    infoLayout.addView(secondValueView, llP);

                    secondLabelView = new TextViewCustom(context);
                    secondLabelView.setNewTextSize(11);
                    secondLabelView.setLines(1);
                    secondLabelView.setTextColor(context.getColor(R.color.text_color_3));
                    secondLabelView.setGravity(Gravity.CENTER);
                    secondLabelView.setText(AppUtils.formatNumber(0.0, true));
                    infoLayout.addView(secondLabelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    // The second pair is built but hidden, so only the first pair shows until
                    // something changes their visibility.
                    secondValueView.setVisibility(GONE);
                    secondLabelView.setVisibility(GONE);
                    break;
                case 2:
                    // Mode 2 uses one bold value view in the selected-words colour instead of the
                    // two value/label pairs.
                    singleValueView = new TextViewCustom(context);
                    singleValueView.setNewTextSize(2);
                    singleValueView.setTextColor(context.getColor(R.color.progress_words_sel));
                    singleValueView.setTypeface(Typeface.DEFAULT_BOLD);
                    singleValueView.setGravity(Gravity.CENTER);
                    infoLayout.addView(singleValueView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    break;
            }
        }
    }

    /**
     * Runs two animations at once on the same text view: the bounce animation from resources with
     * a damped cosine timing, and a 400 ms value animator from start to end whose frames go to
     * TextSizeUpdateListener.
     */
    public final void animateText(TextViewCustom textView, int start, int end) {
        // Text scale animation generation
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
        DampedCosineInterpolator interpolator = new DampedCosineInterpolator(0.1, 15);
        animation.setInterpolator(interpolator);
        textView.startAnimation(animation);

        // Value animation applied to the text view by the update listener
        ValueAnimator textHeightAnimator = new ValueAnimator();
        textHeightAnimator.setInterpolator(new AccelerateInterpolator2((byte) 2));
        textHeightAnimator.setObjectValues(start, end);
        textHeightAnimator.setDuration(400);
        textHeightAnimator.addUpdateListener(new TextSizeUpdateListener(this, textView, (byte) 0));
        textHeightAnimator.start();
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // A Bundle here is the wrapper built by onSaveInstanceState, so the parent's own state is
        // taken back out of it; any other Parcelable is passed to the parent unchanged.
        if (state instanceof Bundle) {
            super.onRestoreInstanceState(((Bundle) state).getParcelable("saved_instance"));
            return;
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // The parent's state is nested under "saved_instance" so onRestoreInstanceState can find
        // it by that key.
        Parcelable orig = super.onSaveInstanceState();
        Bundle state = new Bundle();
        state.putParcelable("saved_instance", orig);
        return state;
    }

    public void setCurrentSelected(int selected) {
        // The first match wins, so with duplicate types the lowest index is kept. With no match,
        // selectedIndex keeps its previous value.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).type == selected) {
                selectedIndex = i;
                break;
            }
        }
        // Before buildLayout has created the circle view, only the index is updated.
        if (circleView != null) {
            // Any running animation on the circle view is cleared before the next task is queued.
            if (circleView.getAnimation() != null) {
                circleView.clearAnimation();
            }
            // The task runs 250 ms later on the circle view's message queue, after the index above
            // has already been set.
            circleView.postDelayed(new DelayedClickTask(this, (byte) 9), 250);
        }
    }
}
