// Stand-in for the protobuf runtime's platform information: the API level it runs on.
package unnamed;

import android.os.Build;

public final class RuntimeInfo {
    public static final int LEVEL = Build.VERSION.SDK_INT;
}
