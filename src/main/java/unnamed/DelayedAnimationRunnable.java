package unnamed;

/**
 * The back key on a vocabulary page (kind 29): an open phoneme panel or speech list closes first (as their close
 * buttons do); otherwise the game activity goes back.
 */
public final class DelayedAnimationRunnable implements Runnable {
    public final VocabularySpeechFragment page;
    public final byte kind;

    public DelayedAnimationRunnable(VocabularySpeechFragment page, byte kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (page.phonemeOpened && page.speechContainer != null) {
            new PanelCloseListener(page, (byte) 0).onClick(page.speechContainer);
        } else if (page.speechListState && page.speechContainer != null) {
            new PanelCloseListener(page, (byte) 1).onClick(page.speechContainer);
        } else if (page.getActivity() != null) {
            page.getActivity().onBackPressed();
        }
    }
}
