/*
 * Version-aware Bundle readers plus a tag formatter. On API 34 and later the getters hand off to
 * ApiCompat; below that they use the older untyped Bundle getters.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

public abstract class BundleCompat {

    public static Object getParcelableCompat(Bundle bundle, String str, Class cls) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return ApiCompat.getParcelableCompat(bundle, str, cls);
        }
        Object parcelable = bundle.getParcelable(str);
        // isInstance is false for null, so a missing key and a value of another type both yield
        // null.
        if (cls.isInstance(parcelable)) {
            return parcelable;
        }
        return null;
    }

    public static Parcelable[] getParcelableArrayCompat(String str, Bundle bundle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Below API 34 the array comes back unfiltered; note the key comes before the bundle
            // in this method's parameters.
            return (Parcelable[]) ApiCompat.getParcelableArrayCompat(str, bundle);
        }
        return bundle.getParcelableArray(str);
    }

    public static boolean appendTagIfSet(int i, SourceLocation location, StringBuilder tag) {
        if (i - 1 != 0 || location == SourceLocation.NONE) {
            return false;
        }
        tag.append(location.getClassName());
        tag.append('.');
        tag.append(location.getMethodName());
        tag.append(':');
        tag.append(location.getLineNumber());
        return true;
    }
}
