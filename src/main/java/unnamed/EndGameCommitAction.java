package unnamed;

/**
 * Runs once the end-of-game fragment has been placed (GameLaunchRunnable adds it to the
 * transaction's commit runnables, kind 10): the game flow of the lesson (appId) is no longer
 * switching screens, so the activity accepts input and the next step again.
 */
public final class EndGameCommitAction implements Runnable {
    public final GameLaunchRunnable launcher;
    public final int appId;
    public final byte kind;

    public EndGameCommitAction(GameLaunchRunnable launcher, int appId, byte kind) {
        this.launcher = launcher;
        this.appId = appId;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (launcher.activity != null && launcher.activity.appId == appId) {
            launcher.activity.locked = false;
            launcher.activity.isBusy = false;
        }
    }
}
