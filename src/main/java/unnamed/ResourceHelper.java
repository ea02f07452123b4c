package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Resource look-ups for the screens: a drawable of the context's theme. */
public final class ResourceHelper {
    private ResourceHelper() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
