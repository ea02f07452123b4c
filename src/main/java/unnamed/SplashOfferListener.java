package unnamed;

import com.norvotix.activities.SplashActivity;

/**
 * The splash screen's side of a startup offer: when the offer is skipped (or closed), startup goes on.
 */
public final class SplashOfferListener {
    public final SplashActivity activity;

    public SplashOfferListener(SplashActivity activity) {
        this.activity = activity;
    }

    public final void onOfferSkipped() {
        if (!activity.isFinishing()) {
            activity.runStartupFlow();
        }
    }
}
