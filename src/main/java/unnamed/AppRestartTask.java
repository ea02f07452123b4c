/*
 * Connects an account callback to the BaseAuthActivity that started it; the kind byte picks how
 * onResult and onError react, with kind 0 handling clear-credential outcomes and other kinds
 * posting results and messages to tasks on the UI thread. restartApp rebuilds per-user state on
 * the activity, then either resumes the splash launch or broadcasts a refresh.
 */
package unnamed;

import android.content.Intent;

import com.norvotix.activities.SplashActivity;

import org.greenrobot.eventbus.EventBus;

public final class AppRestartTask implements ResultCallback9, AdsListener {
    public final byte kind;
    public final BaseAuthActivity activity;
    public final boolean fromSplash;

    public AppRestartTask(BaseAuthActivity activity, boolean fromSplash, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.fromSplash = fromSplash;
    }

    /**
     * Fixes kind at 2 and ignores the int, so this instance always takes the non-zero branches.
     */
    public AppRestartTask(BaseAuthActivity activity, int ignored, boolean fromSplash) {
        this.kind = 2;
        this.activity = activity;
        this.fromSplash = fromSplash;
    }

    @Override
    public final void onError(Object exception) {
        switch (this.kind) {
            case 0:
                Exception error = (Exception) exception; // a clear-credential failure (e.g. ClearStateError): nothing more to do
                break;
            default:
                // Other kinds expect a ConfigException2; its message is passed to ImageTask2
                // through runOnUiThread.
                String message = ((ConfigException2) exception).getMessage();
                this.activity.runOnUiThread(new ImageTask2(this, message, (byte) 0));
                break;
        }
    }

    public final void restartApp(boolean shouldFinish) {
        BaseAuthActivity context = this.activity;
        int nativeLan = AppPreferences.getNativeLanguageCode(context);
        context.processReferral();
        InAppNotifier.scheduleNotification(12, 0L, context);
        FavoritesDatabase previousDatabase = FavoritesDatabase.userDataDatabase;
        // The static table name is set before the shared instance is replaced by a new
        // FavoritesDatabase.
        FavoritesDatabase.userDataTable = AppUtils.getCourseDbName(context.getApplicationContext());
        FavoritesDatabase.userDataDatabase = new FavoritesDatabase(context.getApplicationContext());
        SubscriptionManager.getInstance(context).markAllNotUploaded();
        PurchaseManager2.getInstance(context.getApplicationContext()).queryInAppProducts(2);
        context.hideProgress();
        // From splash, the launch continues only when the activity's splash holder and its
        // SplashAuthCallback delegate both exist; otherwise RefreshEvent carries 1 when
        // shouldFinish is true and 0 when it is not.
        if (this.fromSplash) {
            ChallengeWords holder = context.splashHolder;
            if (holder != null) {
                SplashAuthCallback delegate = (SplashAuthCallback) holder.delegate;
                if (delegate != null) {
                    SplashActivity activity = delegate.activity;
                    int flag = SplashActivity.DEFAULT_FLAG;
                    // The splash activity's holder is created with kind 7 when absent, and its
                    // delegate is cleared before continueLaunch(false).
                    ChallengeWords splashHolder = activity.splashHolder;
                    if (splashHolder == null) {
                        splashHolder = new ChallengeWords((byte) 7, false);
                        activity.splashHolder = splashHolder;
                    }
                    splashHolder.delegate = null;
                    activity.continueLaunch(false);
                }
            }
        } else {
            EventBus.getDefault().post(new RefreshEvent(shouldFinish ? 1 : 0, 0));
        }
        EventBus.getDefault().post(new Event3(8));
        EventBus.getDefault().post(new Event3(9));
        new TypedDispatcher((byte) 12).trackUserAttribution(context);
        // Login type 4 also reloads the UI: the locale is applied, this activity finishes and the
        // splash screen starts again with CLEAR_TOP, NEW_TASK and RESTARTED set to true.
        if (context.loginType == 4) {
            int langCode = AppPreferences.getNativeLanguageCode(context);
            LocaleUtils.applyAppLocale(context);
            context.finish();
            Intent intent = new Intent(context, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("RESTARTED", true);
            context.startActivity(intent);
        }
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final void disableAds() {
        BaseAuthActivity context = this.activity;
        boolean flag = this.fromSplash;
        ResourceDownloader handler = ResourceDownloader.getInstance(context, flag);
        handler.downloadAlphabet(false);
        // Both syncs use the fromSplash flag given to the downloader, state 2 before 3.
        context.syncCourseState(2, flag);
        context.syncCourseState(3, flag);
    }

    @Override
    public final void onResult(Object result) {
        byte kind = this.kind;
        boolean flag = this.fromSplash;
        BaseAuthActivity context = this.activity;
        switch (kind) {
            case 0:
                Void ignored = (Void) result;
                // Kind 0 ignores the Void result; after logout it repeats restartApp's reset of
                // upload flags and its product query.
                context.logout(flag);
                SubscriptionManager.getInstance(context).markAllNotUploaded();
                PurchaseManager2.getInstance(context.getApplicationContext()).queryInAppProducts(2);
                break;
            default:
                // Other kinds expect an AuthResult, handed with fromSplash to AuthResultTask on
                // the UI thread.
                AuthResult acctResult = (AuthResult) result;
                context.runOnUiThread(new AuthResultTask((byte) 0, this, acctResult, flag));
                break;
        }
    }
}
