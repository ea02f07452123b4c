// The app's hook that onboarding calls after it changed the course; nothing reads its effect.
package unnamed;

import android.content.Context;

public final class CourseChangeHook {
    public static void v(Context context) {
    }
}
