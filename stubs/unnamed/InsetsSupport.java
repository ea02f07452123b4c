// Stand-in for the support library's insets compat level: the platform API level whose insets calls apply.
package unnamed;

import android.os.Build;

public final class InsetsSupport {
    public static final int level = Build.VERSION.SDK_INT;
}
