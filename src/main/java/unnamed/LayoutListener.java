package unnamed;

import android.view.ViewTreeObserver;

/**
 * A screen's one-shot layout step: it runs on the first layout pass after it is added and then
 * removes itself. Kind 10: the listen-and-write letter grid has its width, so the grid of letter
 * tiles is built for it. Kind 15 (the vocabulary speech word box) has no step of its own known;
 * it only unregisters. Other kinds are other screens'.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final byte kind;
    // Kind 20: the dashboard card laid out, and its row.
    public android.view.View view;
    public int index;

    public LayoutListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 20: a dashboard topic card that opens expanded once it has been laid out. */
    public LayoutListener(DashboardController controller, android.view.View cardView, int index) {
        this.target = controller;
        this.kind = 20;
        this.view = cardView;
        this.index = index;
    }

    @Override
    public void onGlobalLayout() {
        switch (kind) {
            case 10: {
                ListenAndWriteFragment fragment = (ListenAndWriteFragment) target;
                if (fragment.lettersGrid == null) {
                    return;
                }
                fragment.lettersGrid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                fragment.viewWidth = fragment.lettersGrid.getWidth() / 6; // a chip's side: six chips a row
                fragment.setupLetterGrid();
                return;
            }
            case 20: {
                DashboardController controller = (DashboardController) target;
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (index >= 0 && index < controller.visibleTopics.size()) {
                    controller.expandTopic(view, controller.visibleTopics.get(index), index, false);
                }
                return;
            }
            case 15: {
                VocabularySpeechFragment fragment = (VocabularySpeechFragment) target;
                if (fragment.wordContainer != null) {
                    fragment.wordContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                return;
            }
        }
    }
}
