// Stand-in for material's colour helpers under a renamed name (ElevationOverlayProvider): a theme colour attribute's
// value, and a colour laid over another at a fraction of its alpha.
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

public final class ColorAttributes {
    public static Integer resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return null;
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    public static int blend(int background, float fraction, int overlay) {
        int alpha = Math.round(Color.alpha(overlay) * fraction);
        return ColorMath.compositeColors(ColorMath.setAlpha(overlay, alpha), background);
    }
}
