// Stand-in for the crash reporter's device info: the device model.
package unnamed;

import android.os.Build;

public class DeviceInfo {
    public static final String MODEL = Build.MODEL;
}
