package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norvotix.activities.SplashActivity;

/**
 * The two buttons of the splash shown when the app has no resources for the screen density:
 * kind 0 opens the app's store page (to install a fitting build), kind 1 closes the app.
 */
public final class SplashClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final byte kind;

    public SplashClickListener(SplashActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0) {
            String packageName = activity.getPackageName();
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
        activity.finish();
    }
}
