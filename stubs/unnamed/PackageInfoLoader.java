// Stand-in for the Play services package-manager wrapper (renamed): package info through the context's PackageManager.
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageInfoLoader {
    public final Context context;

    public PackageInfoLoader(Context context) {
        this.context = context;
    }

    public static PackageInfoLoader get(Context context) {
        return new PackageInfoLoader(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** An unknown package is reported as an unchecked error, since the callers declare none. */
    public final PackageInfo getPackageInfo(int flags, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
