/*
 * Shows an integer as a centered row of equal-width digit cells. setDigits turns the number into
 * decimal text, grows or trims the row to one cell per character, and shows each character in its
 * cell. Each cell stacks two text views and a gradient strip; showDigit puts the digit in
 * titleView and hides the others, while transitionDigit moves the subtitle's text into titleView,
 * blanks the subtitle and posts a caller-supplied task. Running view animations are cancelled
 * before every change.
 */
package com.norvotix.fragments.streak.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvotix.languages.R;

import java.util.ArrayList;

import unnamed.ColorUtils;
import unnamed.DigitSwapTask;
import unnamed.ItemViewHolder2;
import unnamed.SizeSyncListener;

public class AnimatedDigitView extends RelativeLayout {

    public static final int DEFAULT_DIGIT = 0;

    /**
     * One entry per displayed character, in the same order as the cell roots inside row;
     * ensureCellCount keeps the two in step.
     */
    public final ArrayList<ItemViewHolder2> digitCells = new ArrayList<>();
    public LinearLayout row;
    /**
     * Color resource read each time applyGradient runs.
     */
    public int backgroundColorRes = R.color.app_background;
    public int cellWidthPx = 0;

    public AnimatedDigitView(Context context) {
        super(context);
        init(context);
    }

    public AnimatedDigitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        // Children are not clipped, so translated or scaled digits stay visible beyond their
        // bounds.
        setClipChildren(false);
        setClipToPadding(false);

        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.setClipChildren(false);
        row.setClipToPadding(false);

        RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        rowParams.addRule(CENTER_IN_PARENT);
        addView(row, rowParams);
    }

    /**
     * Both color arguments are resource ids. The background id is stored first, so cells built or
     * shown below get the gradient in the new color. Example: count 1205 gives four cells showing
     * 1, 2, 0, 5; a later count 7 trims the row to one cell. A negative count keeps its minus sign
     * as a cell.
     */
    public final void setDigits(int colorBackground, int colorTextId, int count){
        this.backgroundColorRes = colorBackground;

        String value = String.valueOf(count);
        ensureCellCount(value.length());

        for (int i = 0; i < value.length(); i++) {
            ItemViewHolder2 cell = digitCells.get(i);
            char digit = value.charAt(i);
            showDigit(cell, colorTextId, digit);
        }
    }

    /**
     * What subtitleView showed, with its color, moves to titleView, or titleView is hidden when
     * the subtitle was empty; the subtitle is then blanked, transforms reset, and doSwap posted to
     * run on a later pass of the UI message queue.
     */
    public final void transitionDigit(ItemViewHolder2 cell, DigitSwapTask doSwap) {
        CharSequence oldText = cell.subtitleView.getText();
        int oldColor = cell.subtitleView.getCurrentTextColor();

        cancelAnimations(cell);

        cell.iconView.setVisibility(INVISIBLE);
        cell.iconView.setAlpha(0f);

        if (oldText != null && oldText.length() > 0) {
            cell.titleView.setText(oldText);
            cell.titleView.setTextColor(oldColor);
            cell.titleView.setVisibility(VISIBLE);
        } else {
            cell.titleView.setText("");
            cell.titleView.setVisibility(INVISIBLE);
        }

        resetView(cell.titleView);

        cell.subtitleView.setText("");
        cell.subtitleView.setVisibility(INVISIBLE);
        resetView(cell.subtitleView);

        post(doSwap);
    }

    public final int dpToPx(int dp) {
        // Truncates toward zero: 18 dp at density 2.625 is 47.25, giving 47.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    private int getDigitCellWidthPx() {
        // Measured once and reused, so every cell, old or new, gets the same width.
        if (cellWidthPx > 0) return cellWidthPx;

        TextView measure = new TextView(getContext());
        measure.setTypeface(Typeface.DEFAULT_BOLD);
        measure.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.big_xxxxxx_text_size));

        float digitWidth = measure.getPaint().measureText("8");
        int minWidth = dpToPx(18);

        // Bold "8" width at the large digit size plus 6 dp, never under 18 dp. At density 2 with
        // an "8" 40.3 px wide: ceil gives 41, plus 12 is 53, above the 36 px minimum.
        cellWidthPx = Math.max(minWidth, (int) Math.ceil(digitWidth) + dpToPx(6));
        return cellWidthPx;
    }

    public final TextView createDigitTextView(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        tv.setIncludeFontPadding(false);
        // Minimum and fixed width all match the shared cell width.
        tv.setMinWidth(getDigitCellWidthPx());
        tv.setMinimumWidth(getDigitCellWidthPx());
        tv.setWidth(getDigitCellWidthPx());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.big_xxxxxx_text_size));
        tv.setTextColor(context.getColor(R.color.text_color_26));
        tv.setText("0");
        return tv;
    }

    public final void ensureCellCount(int count) {
        // At least one cell is kept, even for an empty count.
        int requiredCount = Math.max(1, count);
        Context context = getContext();

        while (digitCells.size() < requiredCount) {
            ItemViewHolder2 cell = new ItemViewHolder2();
            cell.root = new RelativeLayout(context);
            cell.root.setClipChildren(false);
            cell.root.setClipToPadding(false);
            cell.root.setGravity(Gravity.CENTER);
            cell.root.setLayoutParams(new LinearLayout.LayoutParams(getDigitCellWidthPx(), LayoutParams.WRAP_CONTENT));

            cell.titleView = createDigitTextView(context);
            cell.subtitleView = createDigitTextView(context);
            cell.subtitleView.setVisibility(INVISIBLE);

            RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            tvParams.addRule(CENTER_IN_PARENT);
            cell.root.addView(cell.titleView, tvParams);
            cell.root.addView(cell.subtitleView, tvParams);

            cell.iconView = new View(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    dpToPx(12));
            // Strip across the top of the cell, 12 dp tall until updateHighlight resizes it,
            // hidden at creation.
            iconParams.addRule(ALIGN_PARENT_TOP);
            cell.iconView.setVisibility(View.INVISIBLE);
            cell.root.addView(cell.iconView, iconParams);

            // Called by the framework when the cell root's layout bounds change.
            cell.root.addOnLayoutChangeListener(new SizeSyncListener(this, cell, (byte) 0));

            applyGradient(cell);
            digitCells.add(cell);
            row.addView(cell.root, cell.root.getLayoutParams());
        }

        while (digitCells.size() > requiredCount) {
            // Trims from the end, so the leftmost cells are kept and reused.
            ItemViewHolder2 oldest = digitCells.remove(digitCells.size() - 1);
            row.removeView(oldest.root);
        }
    }

    public final void showDigit(ItemViewHolder2 cell, int colorTextId, char digit) {
        // Animations are cancelled first so none of them overwrites the transforms reset below.
        cancelAnimations(cell);
        applyGradient(cell);

        cell.iconView.setVisibility(INVISIBLE);
        cell.iconView.setAlpha(0f);

        cell.root.setVisibility(VISIBLE);
        cell.titleView.setText(String.valueOf(digit));
        cell.titleView.setTextColor(getContext().getColor(colorTextId));
        resetView(cell.titleView);
        cell.titleView.setVisibility(VISIBLE);

        cell.subtitleView.setText("");
        resetView(cell.subtitleView);
        cell.subtitleView.setVisibility(INVISIBLE);
    }

    public final void applyGradient(ItemViewHolder2 cell) {
        // Alpha 255, 128 and 0 go from top to bottom, fading the background color from opaque to
        // transparent.
        int baseColor = getContext().getColor(backgroundColorRes);
        GradientDrawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{
                        ColorUtils.setAlpha(baseColor, 255),
                        ColorUtils.setAlpha(baseColor, 128),
                        ColorUtils.setAlpha(baseColor, 0)
                }
        );
        cell.iconView.setBackground(drawable);
    }

    public static void resetView(TextView tv) {
        tv.setTranslationY(0f);
        tv.setScaleX(1f);
        tv.setScaleY(1f);
        tv.setAlpha(1f);
    }

    /**
     * Prepends spaces until value reaches length; equal or longer values come back unchanged.
     * padLeft(3, "7") gives "  7".
     */
    public static String padLeft(int length, String value) {
        if (value.length() >= length) return value;
        StringBuilder sb = new StringBuilder(length);
        for (int i = value.length(); i < length; i++) sb.append(' ');
        sb.append(value);
        return sb.toString();
    }

    public static void cancelAnimations(ItemViewHolder2 cell) {
        cell.titleView.animate().cancel();
        cell.subtitleView.animate().cancel();
        cell.iconView.animate().cancel();
    }

    public final void updateHighlight(ItemViewHolder2 cell) {
        // Does nothing before the cell has been laid out. Otherwise the strip is 22% of the cell
        // height, at least 10 dp: a 200 px cell at density 2 gets max(20, 44) = 44 px.
        int height = cell.root.getHeight();
        if (height <= 0) return;

        int topPad = Math.max(dpToPx(10), (int) (height * 0.22f));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cell.iconView.getLayoutParams();
        params.width = LayoutParams.MATCH_PARENT;
        params.height = topPad;
        params.addRule(ALIGN_PARENT_TOP);
        cell.iconView.setLayoutParams(params);
    }

}
