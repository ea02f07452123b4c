package unnamed;

import android.view.View;

/** The notification permission screen's buttons: kind 0 "remind me" asks for the permission, kind 1 "later" moves on. */
public final class ViewClickListener2 implements OnOptionClickListener {
    public final NotificationPermissionFragment fragment;
    public final byte kind;

    public ViewClickListener2(NotificationPermissionFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onOptionClick(View view) {
        if (kind == 0) {
            fragment.requestNotificationPermission();
        } else if (fragment.callback != null) {
            fragment.callback.navigateForward(11);
        }
        return true;
    }
}
