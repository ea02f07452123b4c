package unnamed;

/**
 * A hands-free playback step posted again by DelayedPreference: kind 0 retries playing a card's
 * word (once audio stops), kinds 1 and 2 go on to scheduling the next step, which itself waits
 * while audio plays or the activity is paused.
 */
public final class DelayedPlaybackTask implements Runnable {
    public final DelayedPreference timer;
    public final boolean targetLanguage;
    public final int token;
    public final byte kind;

    public DelayedPlaybackTask(DelayedPreference timer, boolean targetLanguage, int token, byte kind) {
        this.timer = timer;
        this.targetLanguage = targetLanguage;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            timer.applyUpdate(token, targetLanguage);
        } else {
            timer.scheduleUpdate(token, targetLanguage);
        }
    }
}
