package unnamed;

import android.app.Activity;

import com.norvotix.languages.R;

/**
 * Tells the user that purchases can't be made now (kind 15: purchases are switched off on this
 * device, as when it is offline), with the connection dialog.
 */
public final class OfflineNoticeRunnable implements Runnable {
    public final Activity activity;
    public final byte kind;

    public OfflineNoticeRunnable(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.activity == null || this.activity.isFinishing()) {
            return;
        }
        new InfoDialog().show(this.activity, this.activity.getString(R.string.internet_connection_title), this.activity.getString(R.string.internet_connection_message));
    }
}
