package unnamed;

/**
 * The sync that follows a sign-in. Accounts and their progress are kept on this machine, so there
 * is nothing to fetch: the sync is over at once and its callback runs its "sync done" step.
 */
public final class PostLoginHelper {
    public SyncCallbackHolder callbackHolder;

    public final void startSync(BaseAuthActivity activity, boolean isFirstLogin, int loginType) {
        Object callback = callbackHolder != null ? callbackHolder.callback : null;
        if (callback instanceof AppRestartTask) {
            ((AppRestartTask) callback).disableAds();
            ((AppRestartTask) callback).restartApp(false);
        }
    }
}
