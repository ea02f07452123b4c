/*
 * Loads drawables and reads string resources. loadDrawable first tries loadVectorDrawable, which
 * wraps the context in a ThemedContext when a theme is given and loads through RequestUtils. On
 * failure it falls back to the platform Resources.getDrawable with the given theme or the
 * context's own. getGoogleAppId and lookupMappedValue are standalone lookups.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

public abstract class ResourceDrawableHelper {
    /**
     * Shared across threads; once a NoClassDefFoundError shows the first path cannot load, it
     * stays false and later calls go straight to the platform lookup.
     */
    public static volatile boolean useResourcesCompat = true;

    public static Drawable loadDrawable(Context baseContext, Context resourceContext, int drawableRes, Resources.Theme theme) {
        try {
            if (useResourcesCompat) {
                return loadVectorDrawable(resourceContext, drawableRes, theme);
            }
        } catch (NoClassDefFoundError e) {
            useResourcesCompat = false;
        } catch (IllegalStateException e2) {
            // Rethrown when both contexts share a package; for another package the drawable is
            // loaded directly from the resource context, without the theme.
            if (baseContext.getPackageName().equals(resourceContext.getPackageName())) {
                throw e2;
            }
            return resourceContext.getDrawable(drawableRes);
        } catch (Resources.NotFoundException e3) {
        }
        // A NotFoundException, or a disabled first path, falls through to this platform lookup.
        Resources.Theme t = theme;
        if (theme == null) {
            t = resourceContext.getTheme();
        }
        Resources resources = resourceContext.getResources();
        ThreadLocal tempValue = ResourceValues.tempValue;
        return resources.getDrawable(drawableRes, t);
    }

    public static Drawable loadVectorDrawable(Context context, int drawableRes, Resources.Theme theme) {
        if (theme != null) {
            ThemedContext themedContext = new ThemedContext(context);
            themedContext.theme = theme;
            themedContext.applyConfiguration(theme.getResources().getConfiguration());
            context = themedContext;
        }
        return RequestUtils.getDrawable(context, drawableRes);
    }

    public static String getGoogleAppId(Context context, String str) {
        Preconditions3.checkNotNull(context);
        Resources resources = context.getResources();
        // Searches the given package, or this context's package when str is null or empty;
        // getIdentifier returns 0 when no such string exists, which yields null.
        int variableId = resources.getIdentifier("google_app_id", "string", TextUtils.isEmpty(str) ? ResourcePackageName.getPackageName(context) : str);
        if (variableId == 0) {
            return null;
        }
        try {
            return resources.getString(variableId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public static String lookupMappedValue(String key, String[] keys, String[] values) {
        // Scans only up to the shorter array's length. The first equal key wins and null matches
        // null; no match returns null. Example: key "b", keys {a, b, c} and values {1, 2} return
        // 2.
        int minLength = Math.min(keys.length, values.length);
        for (int i = 0; i < minLength; i++) {
            String currentKey = keys[i];
            boolean matches = key == null ? currentKey == null : key.equals(currentKey);
            if (matches) {
                return values[i];
            }
        }
        return null;
    }
}
