package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.app.ActivityCompat;

/**
 * The support library's context and activity helpers (colours, permissions) under the name the
 * shrinker gave them, with the other forms its callers use.
 */
public class ColorUtils2 extends ActivityCompat {
    public static int checkPermission(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    public static ColorStateList loadColorStateList(Context context, int id) {
        return getColorStateList(context, id);
    }

    public static void requestPermission(Activity activity, String[] permissions, int requestCode) {
        requestPermissions(activity, permissions, requestCode);
    }
}
