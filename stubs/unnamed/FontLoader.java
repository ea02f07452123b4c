// Stand-in for the support library's font resource loader (ResourcesCompat's internals): loads a font resource,
// through ResourcesCompat's public call.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

public class FontLoader {
    public static final ThreadLocal valueCache = new ThreadLocal();

    public static Typeface loadFont(Context context, int resourceId, TypedValue value, int style, FontCallback callback, boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        return androidx.core.content.res.ResourcesCompat.getFont(context, resourceId, value, style, callback);
    }
}
