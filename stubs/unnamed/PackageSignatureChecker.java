// Stand-in for the Facebook SDK's signature check of the Facebook apps. The trusted signing
// certificates are not known here, so no installed package passes and nothing is sent to it.
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.util.Collections;
import java.util.Set;

public final class PackageSignatureChecker {
    public static final Set<String> TRUSTED_SIGNATURES = Collections.emptySet();

    public static boolean isTrusted(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return false;
            }
            for (Signature signature : info.signatures) {
                if (!TRUSTED_SIGNATURES.contains(signature.toCharsString())) {
                    return false;
                }
            }
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
