package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Kind 1: the push notifications file of the app language could not be downloaded; the notifications
 * are scheduled from the copy already on the device, if any. value is what a failed step reports (none here).
 */
public final class FailureCallback2 implements OnFailureListener {
    public final byte kind;
    public final Object owner;
    public final Context context;
    public Object value;

    public FailureCallback2(AppRatingHelper helper, Context context, byte kind) {
        this.kind = kind;
        this.owner = helper;
        this.context = context;
    }

    @Override
    public final void onFailure(Exception e) {
        if (context != null) {
            AppRatingHelper.scheduleAll(context);
        }
    }
}
