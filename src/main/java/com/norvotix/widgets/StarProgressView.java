/*
 * Builds a horizontal progress bar with a square star image that slides along it. init rebuilds
 * both children from the public fields, then posts a StarProgressAnimator with the requested
 * progress and animation flag, so that work runs after the current pass. setProgress positions the
 * star from the laid-out size. When AppUtils reports a special course, the bar is rotated 180
 * degrees and the star's position is mirrored to match.
 */
package com.norvotix.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvotix.languages.R;

import unnamed.AppUtils;
import unnamed.ConstraintLayoutParams;
import unnamed.StarProgressAnimator;

public class StarProgressView extends ConstraintLayout {

    public static final int DEFAULT_STATE = 0;

    public int progressDrawableRes = R.drawable.end_game_progress;
    public float progress = 0.3f;
    public boolean showStar = true;
    public ProgressBar progressBar;
    public ImageView starImage;

    public StarProgressView(Context context) {
        super(context);
        init(progress, false);
    }

    public StarProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(progress, false);
    }

    public final void init(float progress, boolean withAnimation) {
        // Clearing the old children lets init be called again without stacking extra bars or
        // stars.
        removeAllViewsInLayout();
        setLayoutDirection(LAYOUT_DIRECTION_LTR);

        // 1) ProgressBar custom (look pentru drawable)
        progressBar = new ProgressBar(getContext(), null, 0, R.style.ProgressEndGameFlowers);
        progressBar.setMax(1000);
        progressBar.setProgress(0);
        if (AppUtils.isCurrentCourseSpecial(getContext()))
            progressBar.setRotation(180);
        progressBar.setProgressDrawable(getContext().getDrawable(progressDrawableRes));

        // A size of 0 with all four edges tied to the parent (id 0) makes the bar match
        // constraints and fill the view.
        ConstraintLayoutParams pbLp = new ConstraintLayoutParams(
                0,
                0
        );
        pbLp.startToStart = 0;
        pbLp.topToTop = 0;
        pbLp.endToEnd = 0;
        pbLp.bottomToBottom = 0;
        addView(progressBar, pbLp);

        // 2) Imaginea star (patrat, left)
        if (showStar) {
            starImage = new ImageView(getContext());
            starImage.setImageResource(2131231369);
            starImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

            // The star starts at 0x0, pinned to the top-start corner; setProgress later sizes it
            // to the padded height.
            ConstraintLayoutParams starLp = new ConstraintLayoutParams(
                    0,
                    0
            );
            starLp.startToStart = 0;
            starLp.topToTop = 0;
            addView(starImage, starLp);
        } else {
            starImage = null;
        }
        post(new StarProgressAnimator(this, withAnimation, progress));
    }

    public final void setProgress(float progress) {
        // With showStar false there is no star to move, so the call does nothing.
        if (starImage == null) return;

        int pw = getWidth() - getPaddingLeft() - getPaddingRight();
        int ph = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before the first layout the size is 0, so nothing can be placed yet.
        if (pw <= 0 || ph <= 0) return;

        // Progress is clamped to 0..1, so out-of-range values pin the star to an end.
        progress = Math.max(0f, Math.min(1f, progress));

        float starSize = ph;
        float inset = 0f;
        // The star is a square whose side equals the padded height, so it can travel only the
        // leftover width. For example, pw 300 and ph 40 give freeWidth 260. At progress 0.25 the
        // offset is 65, so starX is 65, or 195 when mirrored.
        int freeWidth = pw - ph;

        // Clamping freeWidth to 0 keeps the offset non-negative when the view is taller than it is
        // wide.
        float offset = progress * Math.max(0, freeWidth);
        float starX = inset + offset;

        if (AppUtils.isCurrentCourseSpecial(getContext()))
            starX = freeWidth - inset - offset;

        ViewGroup.LayoutParams params = starImage.getLayoutParams();
        // The layout params are reassigned only when the size changes, which avoids a layout
        // request on every progress update.
        if (params.width != (int) starSize || params.height != (int) starSize) {
            params.width = (int) starSize;
            params.height = (int) starSize;
            starImage.setLayoutParams(params);
        }

        starImage.setX(getPaddingLeft() + starX);
        starImage.setY(getPaddingTop() + inset);
    }
}
