/*
 * Static helpers that read colours and text sizes from styled attributes and the current theme.
 * Both getColorStateList methods first try the attribute as a resource reference loaded through
 * ColorUtils2, and fall back to the array's own value. getTextSize turns a text appearance style
 * into pixels. The two resolveThemeColor methods turn a theme attribute into a packed ARGB int,
 * the second with its alpha scaled by the theme's disabledAlpha.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.TypedValue;

public abstract class ThemeUtils {
    /**
     * holder.secondary must be a TypedArray, and the fallback goes through holder's own
     * getColorStateList.
     */
    public static ColorStateList getColorStateList(Context context, MultiTypeHolder4 holder, int id) {
        TypedArray typedArray = (TypedArray) holder.secondary;
        if (typedArray.hasValue(id)) {
            int i = typedArray.getResourceId(id, 0);
            // A resource id of 0 means the attribute is an inline value rather than a reference,
            // so the fallback handles it.
            if (i != 0) {
                ColorStateList colorStateList = ColorUtils2.loadColorStateList(context, i);
                // A null result from the loader also falls through to the fallback.
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return holder.getColorStateList(id);
    }

    public static ColorStateList getColorStateListFromArray(Context context, TypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ColorUtils2.loadColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(i);
    }

    /**
     * Returns 0 for a style id of 0 or when neither attribute is set. For example, 14sp at density
     * 2.0 gives 28 px whatever the font scale; other units go through complexToDimensionPixelSize.
     */
    public static int getTextSize(Context context, int i) {
        if (i == 0) {
            return 0;
        }
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, StyleableAttrs.TEXT_APPEARANCE);
        TypedValue typedValue = new TypedValue();
        // Index 4 of TEXT_APPEARANCE is tried first, and index 2 only when 4 has no value.
        boolean value = obtainStyledAttributes.getValue(4, typedValue);
        if (!value) {
            value = obtainStyledAttributes.getValue(2, typedValue);
        }
        // typedValue was filled in by getValue, so it stays usable after the array is recycled.
        obtainStyledAttributes.recycle();
        // COMPLEX_UNIT_SP is scaled by density only, ignoring the font scale
        return !value ? 0 : typedValue.getComplexUnit() == TypedValue.COMPLEX_UNIT_SP ? Math.round(TypedValue.complexToFloat(typedValue.data) * context.getResources().getDisplayMetrics().density) : TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
    }

    public static boolean isLargeFontScale(Context context) {
        // The 1.3 limit is inclusive: a font scale of 1.3 gives true and 1.15 gives false.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * The colour that the theme gives attribute attr (a colour or a colour resource), 0 when the theme
     * has none.
     */
    public static int resolveThemeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        // Resolving with resolveRefs set to true follows references, so value ends up holding
        // either a resource id or the colour itself.
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        // A nonzero resourceId means a colour resource, whose state list default colour is used.
        if (value.resourceId != 0) {
            return context.getColorStateList(value.resourceId).getDefaultColor();
        }
        return value.data;
    }

    /**
     * The disabled form of the theme colour of attr: its alpha scaled by the theme's disabledAlpha
     * (0.5 when the theme has none).
     */
    public static int resolveThemeColorInt(Context context, int attr) {
        int color = resolveThemeColor(context, attr);
        TypedValue value = new TypedValue();
        float disabledAlpha = context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, value, true) ? value.getFloat() : 0.5f;
        // For example, 0xFF2196F3 with disabledAlpha 0.5 gives round(255 × 0.5) = 128, so the
        // result is 0x802196F3; the RGB bits stay unchanged.
        int alpha = Math.round(((color >>> 24) & 0xFF) * disabledAlpha);
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
