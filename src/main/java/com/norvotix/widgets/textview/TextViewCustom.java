/*
 * Text view whose size comes from a numbered size type mapped to dimension resources, scaled by a
 * user font preference and optionally auto-sized. The constructors read XML attributes into the
 * public size fields, set any HTML text, then apply the size. Each sizing setter funnels through
 * applyTextSize, so refreshTextSize can later reapply the stored settings, for example after the
 * font preference changes.
 */
package com.norvotix.widgets.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.norvotix.languages.R;

import unnamed.AppPreferences;
import unnamed.BaseTextView;
import unnamed.MediaViewStyleable;

public class TextViewCustom extends BaseTextView {

    /**
     * Size type passed to getTextSizeForType for the base size; defaults to 8, the normal size.
     */
    public int sizeType;
    /**
     * Size type for the auto-size minimum; 0 means auto-sizing is not configured.
     */
    public int autoSizeType;
    public int autoSizeStep;
    public int autoSizeUnit;
    /**
     * Nonzero lets the user font preference scale the text; 0 pins the factor at 1.
     */
    public int fontScaleEnabled;

    public TextViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public TextViewCustom(Context context) {
        super(context, null);
        initAttributes(context, null);
    }

    /**
     * Returns the multiplier for every text size: 1.2 when the preference reads 2, otherwise 1.0.
     */
    private float getFontSize() {
        if (fontScaleEnabled == 0)
            return 1f;
        switch (AppPreferences.getTextFontDimension(getContext())) {
            case 2:
                return (1.2f);
            default:
                return (1.0f);
        }
    }

    /**
     * Maps a size type to a pixel size; types 0 and 13 share one dimension, and 8 or any unlisted
     * value falls back to the normal size.
     */
    public final float getTextSizeForType(int textSizeType) {
        switch (textSizeType) {
            case -3:
                return getResources().getDimensionPixelSize(R.dimen.big_xxxxxx_text_size);
            case -2:
                return getResources().getDimensionPixelSize(R.dimen.big_xxxxx_text_size);
            case -1:
                return getResources().getDimensionPixelSize(R.dimen.big_xxxx_text_size);
            case 0:
            case 13:
                return getResources().getDimensionPixelSize(R.dimen.small_xxxx_text_size);
            case 1:
                return getResources().getDimensionPixelSize(R.dimen.big_xxx_text_size);
            case 2:
                return getResources().getDimensionPixelSize(R.dimen.big_xx_text_size);
            case 3:
                return getResources().getDimensionPixelSize(R.dimen.big_x_text_size);
            case 4:
                return getResources().getDimensionPixelSize(R.dimen.big_text_size);
            case 5:
                return getResources().getDimensionPixelSize(R.dimen.large_text_size);
            case 6:
                return getResources().getDimensionPixelSize(R.dimen.medium_text_size);
            case 7:
                return getResources().getDimensionPixelSize(R.dimen.normal_small_text_size);
            case 9:
                return getResources().getDimensionPixelSize(R.dimen.small_text_size);
            case 10:
                return getResources().getDimensionPixelSize(R.dimen.small_x_text_size);
            case 11:
                return getResources().getDimensionPixelSize(R.dimen.small_xx_text_size);
            case 12:
                return getResources().getDimensionPixelSize(R.dimen.small_xxx_text_size);
            case 14:
                return (getResources().getDimensionPixelSize(R.dimen.limiter_text));
            case 8:
            default:
                return getResources().getDimensionPixelSize(R.dimen.normal_text_size);
        }
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // Attributes are read by index within the styleable array, falling back to
        // R.style.AppTheme and then to the literal defaults below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, MediaViewStyleable.textViewCustom, 0, R.style.AppTheme);

        String htmlText = typedArray.getString(2);
        sizeType = typedArray.getInt(4, 8);
        autoSizeType = typedArray.getInt(3, 0);
        autoSizeStep = typedArray.getInt(1, 2);
        autoSizeUnit = typedArray.getInt(5, 0);

        fontScaleEnabled = typedArray.getInt(0, 1);
        typedArray.recycle();

        setTextHtml(htmlText);

        applyTextSize(0, sizeType, autoSizeType, autoSizeStep, autoSizeUnit);
    }

    public final void refreshTextSize() {
        applyTextSize(0, sizeType, autoSizeType, autoSizeStep, autoSizeUnit);
    }

    public final void applyTextSize(float textSizeDp, int sizeType, int autoSizeType, int autoSizeStep, int autoSizeUnit) {
        float fontScaleFactor = getFontSize();

        // A positive first argument is used as the pixel size directly; zero or negative falls
        // back to the size type.
        float textSizePx = textSizeDp > 0 ? textSizeDp : getTextSizeForType(sizeType);

        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx * fontScaleFactor);

        if (autoSizeType != 0) {
            // Example: base 40px with factor 1.2 gives a 48px maximum; if the minimum type
            // resolves to 48px or more, the maximum becomes minimum plus one, since the platform
            // rejects a range whose maximum is not above its minimum.
            int minSize = (int) getTextSizeForType(autoSizeType);
            int maxSize = (int) (textSizePx * fontScaleFactor);
            if (maxSize <= minSize) {
                maxSize = minSize + 1;
            }
            setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, autoSizeStep, autoSizeUnit);
        }
    }

    /**
     * Applies an explicit size without touching sizeType, so a later refreshTextSize returns to
     * the type-based size; auto-sizing is switched on with minimum type 12 if it was off.
     */
    public void setNewTextSize(float size) {
        if (autoSizeType == 0) {
            autoSizeType = 12;
        }
        applyTextSize(size, sizeType, autoSizeType, autoSizeStep, autoSizeUnit);
    }

    /**
     * Unlike the float overload, stores the new type so refreshTextSize keeps it.
     */
    public void setNewTextSize(int size) {
        sizeType = size;
        if (autoSizeType == 0) {
            autoSizeType = 12;
        }
        applyTextSize(0, size, autoSizeType, autoSizeStep, autoSizeUnit);
    }

    /**
     * Both values are stored, so refreshTextSize reapplies this pair.
     */
    public final void setSizeAndStyle(int sizeType, int autoSizeType) {
        this.sizeType = sizeType;
        this.autoSizeType = autoSizeType;
        applyTextSize(0, sizeType, autoSizeType, autoSizeStep, autoSizeUnit);
    }

    public void setTextHtml(String html) {
        // A null string leaves the current text untouched.
        if (html != null) {
            setText(Html.fromHtml(html, 0));
        }
    }


    /** Sets the space above and below the text, in dp (a row whose title line is hidden keeps its height). */
    public final void setVerticalSpacing(int topDp, int bottomDp) {
        // Example: 8dp at density 2.0 becomes 16px; left and right padding are kept as they are.
        float density = getResources().getDisplayMetrics().density;
        setPadding(getPaddingLeft(), Math.round(topDp * density), getPaddingRight(), Math.round(bottomDp * density));
    }
}
