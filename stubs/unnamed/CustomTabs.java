// Stand-in for the Facebook SDK's CustomTabUtils and LoginBehavior test (renamed): the Chrome package that offers the
// custom tabs service on this device (null when none does), and whether a login behaviour allows custom-tab sign-in.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.Arrays;
import java.util.List;

public final class CustomTabs {
    static final List<String> CHROME_PACKAGES = Arrays.asList("com.android.chrome", "com.chrome.beta", "com.chrome.dev");

    // Bit of a login behaviour's flags that allows custom-tab sign-in.
    public static final int CUSTOM_TAB_AUTH = 0x10;

    public static String getChromePackage() {
        Context context = AppConfig.getContext();
        if (context == null) {
            return null;
        }
        List<ResolveInfo> services = context.getPackageManager()
                .queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
        for (ResolveInfo info : services) {
            if (info.serviceInfo != null && CHROME_PACKAGES.contains(info.serviceInfo.packageName)) {
                return info.serviceInfo.packageName;
            }
        }
        return null;
    }

    public static boolean allowsCustomTabAuth(int loginBehaviorFlags) {
        return (loginBehaviorFlags & CUSTOM_TAB_AUTH) != 0;
    }
}
