package unnamed;

import android.content.Intent;
import android.view.View;

/**
 * The hands-free "allow notifications" dialog: 0 yes opens the app's notification settings, 1 no; either closes
 * the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final ProfileImageCleaner dialog;
    public final byte kind;

    public DialogClickListener(ProfileImageCleaner dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            BaseActivity activity = dialog.activity;
            activity.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    .putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName()));
        }
        dialog.close(true);
    }
}
