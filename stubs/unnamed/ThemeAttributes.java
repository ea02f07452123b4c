// Stand-in for a renamed library class that ElevationOverlayProvider uses: material's theme attribute reader.
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

public class ThemeAttributes {
    public static boolean resolveBoolean(Resources.Theme theme, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (theme.resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
