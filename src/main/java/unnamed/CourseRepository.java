package unnamed;

import android.content.Context;

/** The name some callers use for the purchases repository; the class itself is SubscriptionManager. */
public final class CourseRepository {
    public static SubscriptionManager getInstance(Context context) {
        return SubscriptionManager.getInstance(context);
    }
}
