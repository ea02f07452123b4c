/*
 * Holds one Activity in a final field, passed first through Preconditions3.checkNotNull when
 * constructed.
 */
package unnamed;

import android.app.Activity;

public final class ActivityHolder2 {
    public final Activity activity;

    public ActivityHolder2(Activity activity) {
        Preconditions3.checkNotNull(activity, "Activity must not be null");
        this.activity = activity;
    }
}
