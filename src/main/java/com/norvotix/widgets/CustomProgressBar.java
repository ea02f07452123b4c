/*
 * Draws a horizontal progress bar itself as rounded pills, instead of relying on ProgressBar's
 * drawable rendering. init reads heights from the layout, picks a progress drawable and a
 * zero-progress drawable (with resource fallbacks), and extracts solid colors from their layers
 * into three paints. onDraw then paints the track and fill with those paints, mirrored for
 * right-to-left layouts. setProgress and animateProgress clamp progress to 0..max, and
 * animateProgress runs a ValueAnimator that can also write a percentage label on each frame. The
 * drawable setters recompute the paints, so colors follow whichever drawable was set last.
 */
package com.norvotix.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import unnamed.AppUtils;
import unnamed.ChoiceListener;
import unnamed.MediaViewStyleable;

public class CustomProgressBar extends ProgressBar {
    public static final int DEFAULT_FLAGS = 0;
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Paints the whole track when progress is 0 or less.
     */
    public final Paint zeroProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF backgroundRect = new RectF();
    public final RectF progressRect = new RectF();
    /**
     * Resolved heights in pixels. onMeasure treats 0 or less as unset, using the 10dp default
     * minimum and applying no maximum cap.
     */
    public int minHeight;
    public int maxHeight;
    public int defaultMinHeight;
    public int defaultMaxHeight;
    public Drawable progressDrawable;
    public Drawable zeroProgressDrawable;
    /**
     * Holds at most one running animation. A new animateProgress call or an outside setProgress
     * call cancels it.
     */
    public ValueAnimator progressAnimator;
    /**
     * False while ProgressBar's constructor runs and true once init finishes. It gates invalidate
     * in setProgressDrawable.
     */
    public boolean initialized;

    public CustomProgressBar(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        init(null);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        init(attrs);
    }

    /**
     * Returns the first solid color found, unwrapping Clip, Scale and Inset wrappers and reading
     * gradient, shape and color drawables. A gradient without a color list, or any other drawable
     * type, gives the fallback. Layers are tried in order, with Integer.MIN_VALUE as a not-found
     * marker. For example, layers [gradient without color, red ColorDrawable] yield red.
     */
    public static int findSolidColor(Drawable d, int fallback) {
        if (d == null) return fallback;
        if (d instanceof ClipDrawable) return findSolidColor(((ClipDrawable) d).getDrawable(), fallback);
        if (d instanceof ScaleDrawable) return findSolidColor(((ScaleDrawable) d).getDrawable(), fallback);
        if (d instanceof InsetDrawable) return findSolidColor(((InsetDrawable) d).getDrawable(), fallback);
        if (d instanceof GradientDrawable) {
            ColorStateList c = ((GradientDrawable) d).getColor();
            return c != null ? c.getDefaultColor() : fallback;
        }
        if (d instanceof ShapeDrawable) return ((ShapeDrawable) d).getPaint().getColor();
        if (d instanceof ColorDrawable) return ((ColorDrawable) d).getColor();
        if (d instanceof LayerDrawable) {
            LayerDrawable ld = (LayerDrawable) d;
            for (int i = 0; i < ld.getNumberOfLayers(); i++) {
                int c = findSolidColor(ld.getDrawable(i), Integer.MIN_VALUE);
                if (c != Integer.MIN_VALUE) return c;
            }
        }
        return fallback;
    }

    /**
     * For a layer list, only the layer with the given id is searched. If no layer has that id, the
     * lookup returns null and so gives the fallback. Any other drawable is searched whole.
     */
    public static int findLayerColor(Drawable progressSrc, int layerId, int fallbackColor) {
        if (progressSrc instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) progressSrc;
            return findSolidColor(layerDrawable.findDrawableByLayerId(layerId), fallbackColor);
        }
        return findSolidColor(progressSrc, fallbackColor);
    }

    /**
     * Mutating gives the drawable its own state, so reading or changing it here does not affect
     * other users of the same resource.
     */
    public static Drawable mutateDrawable(Drawable d) {
        return d != null ? d.mutate() : null;
    }

    public final void animateProgress(final int from, final int to, final long duration, final ChoiceListener list) {
        // Both ends are clamped to 0..max. For example, with max 100, from -5 to 140 animates from
        // 0 to 100.
        int currentProgress = Math.max(0, Math.min(getMax(), from));
        int targetProgress = Math.max(0, Math.min(getMax(), to));

        if (progressAnimator != null) {
            progressAnimator.cancel();
        }

        // Equal ends skip the animator and set the value and the label immediately.
        if (currentProgress == targetProgress) {
            super.setProgress(targetProgress);
            invalidate();

            if (list != null) {
                // list.extra must be a TextViewCustom. formatPercent receives the raw progress
                // value, not a ratio of max.
                TextViewCustom textView = (TextViewCustom) list.extra;
                textView.setText(MainActivity.formatPercent(targetProgress));
            }
            return;
        }

        progressAnimator = ValueAnimator.ofInt(currentProgress, targetProgress);
        progressAnimator.setDuration(duration);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Each frame goes through updateProgressFromAnimator, which sets the progress and the
        // label.
        progressAnimator.addUpdateListener(animation -> updateProgressFromAnimator(list, animation));
        progressAnimator.start();
    }

    public final void updateProgressFromAnimator(final ChoiceListener list, final ValueAnimator animation) {
        final int value = (int) animation.getAnimatedValue();
        // Calls super to bypass this class's setProgress, which would cancel the animation on its
        // first frame.
        super.setProgress(value);
        invalidate();

        if (list != null) {
            TextViewCustom textView = (TextViewCustom) list.extra;
            textView.setText(MainActivity.formatPercent(value));
        }
    }

    public final void init(@Nullable AttributeSet attrs) {
        // ProgressBar normally skips onDraw, so this makes the custom drawing run. Padding is
        // zeroed because onDraw uses the full width and height.
        setWillNotDraw(false);
        super.setPadding(0, 0, 0, 0);
        defaultMinHeight = AppUtils.dpToPx(10.0F);
        defaultMaxHeight = AppUtils.dpToPx(15.0F);

        // Ensures a positive max before anything divides by it.
        if (getMax() <= 0) {
            super.setMax(100);
        }

        int tempMin = defaultMinHeight;
        int tempMax = defaultMaxHeight;
        boolean hasCustomDrawable = false;

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    new int[]{
                            android.R.attr.progressDrawable,
                            android.R.attr.minHeight,
                            android.R.attr.maxHeight
                    });
            // Only whether the layout set progressDrawable is kept. The heights are read
            // separately from the raw attributes below.
            hasCustomDrawable = a.hasValue(0);
            a.recycle();
            tempMin = getDimensionAttribute(attrs, "minHeight", tempMin);
            tempMax = getDimensionAttribute(attrs, "maxHeight", tempMax);
        }

        minHeight = tempMin;
        maxHeight = tempMax;
        setMinHeight(minHeight);
        setMaxHeight(maxHeight);
        backgroundPaint.setStyle(Paint.Style.FILL);
        progressPaint.setStyle(Paint.Style.FILL);
        zeroProgressPaint.setStyle(Paint.Style.FILL);
        progressDrawable = mutateDrawable(getProgressDrawable());

        // Unless the layout supplied a progress drawable, the theme's default is replaced with the
        // app's own drawable.
        if (progressDrawable == null || !hasCustomDrawable) {
            progressDrawable = mutateDrawable(getContext().getDrawable(R.drawable.dash_progress_bg_rule_7));
        }

        TypedArray a = getContext().obtainStyledAttributes(attrs, MediaViewStyleable.CUSTOM_PROGRESS_BAR);
        Drawable zeroDrawable = a.getDrawable(0);
        a.recycle();

        zeroProgressDrawable = mutateDrawable(zeroDrawable);

        if (zeroProgressDrawable == null) {
            zeroProgressDrawable = mutateDrawable(getContext().getDrawable(R.drawable.round_progress_zero));
        }

        // Order matters: applyZeroColor falls back to the background paint color that
        // applyBackgroundColors sets.
        applyBackgroundColors(progressDrawable);
        applyZeroColor(zeroProgressDrawable);

        if (progressDrawable != null) {
            // Calls super directly because the colors have just been applied.
            super.setProgressDrawable(progressDrawable);
        }
        initialized = true;
    }

    /**
     * Reads an android-namespace dimension by name. A resource reference gives its pixel size.
     * Otherwise, a literal ending in dp or dip is scaled by density, and a px literal is rounded
     * as is. Other units, and empty or unparsable values, give the fallback. For example, "12dp"
     * at density 2.0 returns 24, while "3sp" returns the fallback.
     */
    public final int getDimensionAttribute(AttributeSet attrs, String name, int fallback) {
        if (attrs == null) return fallback;
        int res = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", name, 0);

        if (res != 0) {
            return getResources().getDimensionPixelSize(res);
        }

        String raw = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", name);

        if (raw == null || raw.isEmpty()) return fallback;

        try {
            if (raw.endsWith("dp") || raw.endsWith("dip")) {
                return Math.round(TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        Float.parseFloat(raw.replace("dip", "").replace("dp", "").trim()),
                        getResources().getDisplayMetrics()
                ));
            }
            if (raw.endsWith("px")) {
                return Math.round(Float.parseFloat(raw.replace("px", "").trim()));
            }
        } catch (NumberFormatException ignored) {
        }

        return fallback;
    }

    /**
     * The track color comes from the background layer and the fill color from the progress layer.
     * Each falls back to a color resource when no color is found.
     */
    public final void applyBackgroundColors(Drawable drawable) {

        int defaultBgColor = getContext().getColor(R.color.progress_new_bg_2);
        int defaultFgColor = getContext().getColor(R.color.progress_new_bg_1);

        int bgColor = findLayerColor(
                drawable,
                android.R.id.background,
                defaultBgColor
        );

        backgroundPaint.setColor(bgColor);

        int fgColor = findLayerColor(
                drawable,
                android.R.id.progress,
                defaultFgColor
        );

        progressPaint.setColor(fgColor);
    }

    public final void applyZeroColor(Drawable drawable) {

        // The zero color defaults to the current track color, unless that color is transparent.
        int fallbackColor =
                backgroundPaint.getColor() != Color.TRANSPARENT
                        ? backgroundPaint.getColor()
                        : getContext().getColor(R.color.progress_new_bg_2);

        int zeroColor = findLayerColor(
                drawable,
                android.R.id.background,
                fallbackColor
        );

        zeroProgressPaint.setColor(zeroColor);
    }

    //--------------------------------------------------------------------------
    // Drawing
    //--------------------------------------------------------------------------

    @Override
    public final synchronized void onDraw(Canvas canvas) {

        int width = getWidth();
        int height = getHeight();

        // There is nothing to draw until layout gives the view a size.
        if (width <= 0 || height <= 0) return;

        int max = getMax();
        int progress = getProgress();

        // The ratio is clamped to 0..1. For example, width 200, max 100 and progress 30 give 0.3,
        // which is a 60px fill.
        float progressRatio = max <= 0
                ? 0f
                : Math.max(0f, Math.min(1f, (float) progress / max));

        // Half the height makes both ends fully round.
        float radius = height / 2f;

        float progressWidth = width * progressRatio;

        // At zero, the zero paint fills the whole track and no fill is drawn.
        if (progress <= 0) {
            backgroundRect.set(0, 0, getWidth(), getHeight());

            float ovalRadius = backgroundRect.height() / 2f;

            canvas.drawRoundRect(backgroundRect, ovalRadius, ovalRadius, zeroProgressPaint);
        } else {
            backgroundRect.set(0, 0, getWidth(), getHeight());

            canvas.drawRoundRect(
                    backgroundRect,
                    radius,
                    radius,
                    backgroundPaint
            );

            // A pill narrower than its height cannot keep round ends, so a circle with diameter
            // equal to the height is drawn at the start edge. For example, height 30 with a 20px
            // fill still shows a 30px circle.
            if (progressWidth < height) {

                if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                    progressRect.set(
                            getWidth() - height,
                            0,
                            getWidth(),
                            getHeight()
                    );
                } else {
                    progressRect.set(
                            0,
                            0,
                            height,
                            getHeight()
                    );
                }

                canvas.drawOval(progressRect, progressPaint);

            } else {

                // In right-to-left layouts the fill grows leftward from the right edge; otherwise
                // it grows from the left edge.
                if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                    float right = getWidth();
                    float left = right - progressWidth;
                    progressRect.set(left, 0, right, getHeight());

                    canvas.drawRoundRect(
                            progressRect,
                            radius,
                            radius,
                            progressPaint
                    );
                } else {

                    progressRect.set(
                            0,
                            0,
                            progressWidth + 0,
                            getHeight()
                    );

                    canvas.drawRoundRect(
                            progressRect,
                            radius,
                            radius,
                            progressPaint
                    );
                }
            }
        }
    }

    //--------------------------------------------------------------------------
    // Measuring
    //--------------------------------------------------------------------------

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height resolves against the minimum height and is then capped by maxHeight. With the
        // defaults, wrap_content gives the 10dp minimum, while an exact 50dp is cut to 15dp.
        int min = minHeight > 0 ? minHeight : defaultMinHeight;
        int width = View.resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = View.resolveSize(min, heightMeasureSpec);

        if (maxHeight > 0) {
            height = Math.min(height, maxHeight);
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public synchronized void setMax(int max) {
        // Max is kept at 1 or more. For example, setMax(0) stores 1.
        super.setMax(Math.max(1, max));
        invalidate();
    }

    @Override
    public synchronized void setProgress(int progress) {
        // Setting an explicit value stops any running animation, so the animation cannot overwrite
        // it on a later frame.
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }

        // The value is clamped to 0..max.
        super.setProgress(Math.max(0, Math.min(getMax(), progress)));

        invalidate();
    }

    //--------------------------------------------------------------------------
    // Drawable switching
    //--------------------------------------------------------------------------

    @Override
    public void setProgressDrawable(Drawable d) {
        progressDrawable = mutateDrawable(d);
        // ProgressBar's constructor can call this before this class's field initializers run,
        // while the paints are still null. In that case, color extraction waits for init.
        if (backgroundPaint != null && progressPaint != null) {
            applyBackgroundColors(progressDrawable);
        }
        super.setProgressDrawable(progressDrawable);
        // Invalidates only after init has finished.
        if (initialized) invalidate();
    }

    public void setZeroProgressDrawable(Drawable d) {
        zeroProgressDrawable = mutateDrawable(d);
        // Uses the current track color as the fallback, so the result depends on the progress
        // drawable set before it.
        applyZeroColor(zeroProgressDrawable);
        invalidate();
    }
}
