// An app utility class, with the members that TutorialHelper calls: E keeps a flag, n0 gives the course that
// the device's language maps to, D is told after a course is applied.
package unnamed;

import android.content.Context;

public final class OnboardingUtils {
    public static boolean flag;

    public static void E(Context context, boolean value) {
        flag = value;
    }

    // The flag that E keeps.
    public static boolean P2(Context context) {
        return flag;
    }

    public static int n0(Context context) {
        return AppUtils.getAppliedLanguageId(context);
    }

    public static void D(Context context) {
    }
}
