/*
 * Draws a horizontal track with milestone markers spaced evenly along it, filling it up to the
 * current progress. onMeasure fixes the height from the taller icon, the track and padding and
 * stores it in viewHeight, which onDraw uses to center everything. onDraw finds the milestones
 * bracketing progress, turns the position between them into a fraction of one segment, nudges it
 * away from marker labels, and fills from the left or, in right-to-left mode, from the right. Each
 * milestone then gets a reached or unreached icon, and unreached ones also get their number.
 */
package com.norvotix.fragments.streak.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.norvotix.languages.R;

import java.util.ArrayList;

import unnamed.AppUtils;

public class StreakGoalProgressView extends View {
    /**
     * Markers are spaced by index, not value: with 3, 7, 14, 30 the step from 14 to 30 is as wide
     * as from 3 to 7.
     */
    public ArrayList<Integer> milestones = new ArrayList<>();
    public Drawable reachedIcon;
    public Drawable unreachedIcon;

    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float trackHeight = dpToPx(16);
    /**
     * dpToPx is applied to 0.6 × trackHeight: at density 2, trackHeight is 32 px and the radius
     * 38.4 px.
     */
    public final float cornerRadius = dpToPx(trackHeight * 0.6f);

    public int progress = 5;
    public float viewHeight = 0;
    /**
     * True mirrors both the fill and the marker order.
     */
    public boolean rightToLeft = false;

    public final RectF trackRect = new RectF();
    public final RectF progressRect = new RectF();

    public StreakGoalProgressView(Context context) {
        super(context);
        initPaints();
    }
    public StreakGoalProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public final float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    public final void initPaints() {
        rightToLeft = AppUtils.isCurrentCourseSpecial(getContext());

        trackPaint.setColor(getContext().getColor(R.color.streak_goal_progress_bg_color));

        progressPaint.setColor(getContext().getColor(R.color.streak_goal_progress_color));

        labelPaint.setColor(getContext().getColor(R.color.text_color_1));
        labelPaint.setTextSize(dpToPx(12));
        labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        reachedIcon = getContext().getDrawable(R.drawable.ic_streak_goal_ok);
        unreachedIcon = getContext().getDrawable(R.drawable.ic_streak_goal);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();

        int reachedW = reachedIcon != null ? reachedIcon.getIntrinsicWidth() : 0;
        int unreachedW = unreachedIcon != null ? unreachedIcon.getIntrinsicWidth() : 0;
        int maxIconWidth = Math.max(reachedW, unreachedW);
        float iconHalfWidth = maxIconWidth > 0 ? maxIconWidth / 2f : 0f;
        // Ends are inset by half the widest icon, so the first and last markers, centered on them,
        // stay inside the padding.
        float startX = left + iconHalfWidth;
        float endX = right - iconHalfWidth;

        int reachedH = reachedIcon != null ? reachedIcon.getIntrinsicHeight() : 0;
        int unreachedH = unreachedIcon != null ? unreachedIcon.getIntrinsicHeight() : 0;
        int maxIconHeight = Math.max(reachedH, unreachedH);
        int minIconHeight = Math.min(reachedH, unreachedH);

        float centerY = viewHeight / 2f;
        float trackTop = centerY - trackHeight / 2f;
        float trackBottom = trackHeight + trackTop;

        trackRect.set(startX, trackTop, endX, trackBottom);
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint);

        // With an empty list both bounds below stay 0, so the fill has zero width when progress is
        // not negative.
        float stepX = (endX - startX) / (milestones.size() - 1);

        int nextMilestone = 0;
        int prevMilestone = 0;
        // Check if current progress exactly matches a milestone
        boolean isOnMilestone = false;

        // Expects milestones in ascending order. Finds the first one above progress; the one
        // before it, or 0 for the first, becomes prevMilestone. At or past the last one, both are
        // the last, so the bar fills the track.
        for (int i = 0; i < milestones.size(); i++) {
            nextMilestone = milestones.get(i);
            //In case we stay on milestone
            if (progress == milestones.get(i)) {
                isOnMilestone = true;
            }
            // With 3, 7, 14, 30 and progress 10 the loop stops at 14 with prevMilestone 7;
            // progress 0 stops at 3 with prevMilestone 0; progress 40 runs out with both at 30.
            if (progress < nextMilestone) {
                prevMilestone = i > 0 ? milestones.get(i - 1) : 0;
                break;
            }
            if (i == milestones.size() - 1) {
                prevMilestone = nextMilestone;
            }
        }

        // Fraction of the current segment covered; max(1, …) handles equal bounds. Progress 10
        // between 7 and 14 gives 3/7 ≈ 0.43; progress 40 past 30 gives 0/1 = 0.
        float localStreak = (float) (Math.min(progress, nextMilestone) - prevMilestone) / Math.max(1, nextMilestone - prevMilestone);
        // A prevMilestone of 0 not in the list gives -1, clamped to segment 0; for 7 it is 1, so
        // progress 10 ends 1.43 steps in. At or past the last milestone the index is the last,
        // filling the track. With duplicates indexOf returns the first.
        int segmentIdx = Math.max(0, milestones.indexOf(prevMilestone));

        // EDGE CASE CORRECTION: Ensure progress is never hidden behind the label
        final float labelWidth = iconHalfWidth * 1.1f;

        // Calculate pixel distances for the current segment
        float pixelsTraveledInSegment = localStreak * stepX;
        float pixelsRemainingInSegment = stepX - pixelsTraveledInSegment;

        // The correction applies only above 7, below the last milestone, and when progress is not exactly on a milestone
        if (progress > 7 && !isOnMilestone && progress < nextMilestone) {
            // 1. End of Segment Logic:
            // If we are too close to the next milestone (inside label zone), move progress back from the label
            if (pixelsRemainingInSegment <= labelWidth) {
                // With stepX 100 and iconHalfWidth 20 (labelWidth 22): progress 13 between 7 and
                // 14 covers 85.7 px, leaving 14.3, so 0.857 drops by 0.1 to 0.757; progress 8
                // covers 14.3 px and rises from 0.143 to 0.243.
                localStreak -= iconHalfWidth * 0.5f / stepX;
            }

            // 2. Start of Segment Logic:
            // If we just jumped over a milestone, move progress further away from it
            else if (pixelsTraveledInSegment <= labelWidth) {
                localStreak += iconHalfWidth * 0.5f / stepX;
            }
        }

        float progressXEnd;
        float progressXStart;

        if (rightToLeft) {
            // RTL: The progress BAR should start from the right side and grow to the left
            progressXEnd = endX - (segmentIdx * stepX) - localStreak * stepX;
            // Segment index counts from the right end, matching the marker positions drawn below.
            progressXStart = endX;
        } else {
            progressXEnd = startX + segmentIdx * stepX + localStreak * stepX;
            progressXStart = startX;
        }

        float l = Math.min(progressXStart, progressXEnd);
        float r = Math.max(progressXStart, progressXEnd);

        progressRect.set(l, trackTop, r, trackBottom);
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);

        int n = milestones.size();
        // Fill is drawn first, so markers paint over it; with at most one milestone only the track
        // and fill appear.
        if (n <= 1) {
            return;
        }
        float currentX;
        for (int i = 0; i < n; i++) {
            if (milestones.get(i) == null) continue;
            if (rightToLeft) {
                currentX = endX - (i * stepX);
            } else {
                currentX = startX + i * stepX;
            }

            Drawable icon = progress >= milestones.get(i) ? reachedIcon : unreachedIcon;

            if (icon != null) {
                int iconWidth = icon.getIntrinsicWidth();
                int iconHeight = icon.getIntrinsicHeight();

                float iconLeft = currentX - iconWidth / 2f;
                // The shorter icon is centered on the track and a reached icon is raised by the
                // height difference. With a 60 px reached icon, a 40 px unreached one and
                // viewHeight 92: unreached spans 26 to 66, reached 6 to 66, so bottoms line up.
                float iconTop = (viewHeight / 2f) - (minIconHeight / 2f) - (progress >= milestones.get(i) ? (maxIconHeight - minIconHeight) : 0);

                icon.setBounds(
                        (int) iconLeft,
                        (int) iconTop,
                        (int) (iconLeft + iconWidth),
                        (int) (iconTop + iconHeight)
                );
                icon.draw(canvas);

                if (progress < milestones.get(i)) {
                    // top is negative and bottom positive: top −14 and bottom 4 sum to −10,
                    // putting the baseline at center + 5.
                    float textHeight = labelPaint.getFontMetrics().top + labelPaint.getFontMetrics().bottom;
                    float textTop = (viewHeight / 2f) - (textHeight / 2f);

                    // The paint centers text, so the label sits on the marker's x.
                    canvas.drawText(AppUtils.formatNumber(milestones.get(i), false), currentX, textTop, labelPaint);
                }
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        int reachedH = reachedIcon != null ? reachedIcon.getIntrinsicHeight() : 0;
        int unreachedH = unreachedIcon != null ? unreachedIcon.getIntrinsicHeight() : 0;
        int maxIconHeight = Math.max(reachedH, unreachedH);

        // Padding plus the taller icon plus the track, whatever the height spec: icons 60 px,
        // track 32 px, no padding gives 92.
        viewHeight = getPaddingTop() + maxIconHeight + trackHeight + getPaddingBottom();

        setMeasuredDimension(width, (int) viewHeight);
    }
}
