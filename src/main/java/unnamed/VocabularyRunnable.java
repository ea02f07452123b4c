package unnamed;

/**
 * A rules spelling game's delayed step (kind 1, posted 700 ms after a round's tiles are used up
 * and the next round's were loaded): the game takes taps again and shows the word as written.
 */
public final class VocabularyRunnable implements Runnable {
    public final RulesFillFragment fragment;
    public final byte kind;

    public VocabularyRunnable(RulesFillFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && fragment.getView() != null) {
            fragment.inputEnabled = true;
            fragment.updateViews();
        }
    }
}
