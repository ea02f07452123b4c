package unnamed;

import com.norvotix.activities.SplashActivity;

/**
 * Kept in the splash holder while a sign-in started by the splash runs; whoever finishes the
 * sign-in takes the splash from it and lets the launch continue.
 */
public final class SplashAuthCallback {
    public final SplashActivity activity;

    public SplashAuthCallback(SplashActivity activity) {
        this.activity = activity;
    }
}
