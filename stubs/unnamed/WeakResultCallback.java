// Stand-in for Play Billing's in-app message result callback: a binder that hands the service's
// result to the receiver while the activity (held weakly) is still alive.
package unnamed;

import android.app.Activity;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;

import java.lang.ref.WeakReference;

public final class WeakResultCallback extends Binder {
    public final WeakReference activityRef;
    public final ResultReceiver resultReceiver;

    public WeakResultCallback(WeakReference activityRef, ResultReceiver resultReceiver) {
        this.activityRef = activityRef;
        this.resultReceiver = resultReceiver;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        Activity activity = (Activity) activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            Bundle result = data.readBundle(getClass().getClassLoader());
            resultReceiver.send(0, result);
        }
        return true;
    }
}
