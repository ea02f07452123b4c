/*
 * Runs one of two deferred UI steps on a TranslateListenFragment, chosen by mode: mode 0 makes the
 * right answer's view fully opaque, and any other mode calls highlightCorrectAnswer.
 */
package unnamed;

public final class DeferredAnimationRunnable implements Runnable {

    public final byte mode;
    public final TranslateListenFragment owner;

    public DeferredAnimationRunnable(TranslateListenFragment owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                owner.logic.getClass();
                owner.normalPlay.get(TranslateGameLogic.getRightAnswerIndex(owner.currentWord, owner.mIds)).setAlpha(1);
                break;
            default:
                owner.highlightCorrectAnswer();
        }
    }
}
