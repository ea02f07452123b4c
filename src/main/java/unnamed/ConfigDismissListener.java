package unnamed;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.norvotix.activities.MainActivity;

/**
 * Kind 2: the upgrade page dialog has closed. The dashboard was locked to portrait for it; the
 * orientation is freed again (phones stay in portrait).
 */
public final class ConfigDismissListener implements DialogInterface.OnDismissListener {
    public final StreakBinding binding;
    public final Configuration configuration;
    public final byte kind;

    public ConfigDismissListener(StreakBinding binding, Configuration configuration, byte kind) {
        this.binding = binding;
        this.configuration = configuration;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        MainActivity activity = binding.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        boolean tablet = activity.getResources().getInteger(com.norvotix.languages.R.integer.tablete) == 1;
        activity.setRequestedOrientation(tablet ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
