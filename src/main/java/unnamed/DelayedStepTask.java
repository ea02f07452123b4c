package unnamed;

/**
 * The next hands-free step after a card's word was heard: kind 0 plays the word in the target
 * language, kind 1 moves on to the next card.
 */
public final class DelayedStepTask implements Runnable {
    public final DelayedPreference timer;
    public final int token;
    public final byte kind;

    public DelayedStepTask(DelayedPreference timer, int token, byte kind) {
        this.timer = timer;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            timer.applyUpdate(token, true);
            return;
        }
        VocabularyFragmentBase fragment = (VocabularyFragmentBase) ((TaggedHolder) timer.key).secondary;
        fragment.nextPage();
    }
}
