/*
 * SystemBarsHelper wraps Android calls that read SDK extension versions and toggle light
 * system-bar appearance on a WindowInsetsController.
 */
package unnamed;

import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

public abstract class SystemBarsHelper {
    public static int getAdServicesVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static void clearLightStatusBar(WindowInsetsController controller) {
        // In setSystemBarsAppearance(appearance, mask), only the bits in the mask change. Here
        // mask 8 with appearance 0 clears the light-status-bar bit.
        controller.setSystemBarsAppearance(0, 8);
    }

    public static int getAndroidSExtensionVersion() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static void setLightNavigationBar(WindowInsetsController controller) {
        // Mask 16 selects the light-navigation-bar bit, and appearance 16 sets it.
        controller.setSystemBarsAppearance(16, 16);
    }

    public static void clearLightNavigationBar(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, 16);
    }
}
