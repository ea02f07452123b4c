package unnamed;

import com.norvotix.activities.SplashActivity;

/**
 * The splash screen's wait for the course state of a returning user: once the course notifier has
 * answered, the splash goes on to the what's-new screen or the dashboard.
 */
public final class SplashCourseCallback implements ActionCallback {
    public final SplashActivity splash;

    public SplashCourseCallback(SplashActivity splash) {
        this.splash = splash;
    }

    @Override
    public final void onAction() {
        splash.runOnUiThread(splash::showWhatsNewOrNext);
    }
}
