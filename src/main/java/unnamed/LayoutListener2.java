// The app's global-layout listeners of several screens, merged under their shrunk name and chosen by kind. Only what
// an owner offers for after-layout work is run here; see the report of lib-core-3 for the kinds whose work lives in
// their screens.
package unnamed;

import android.view.ViewTreeObserver;

public class LayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object owner;
    public final int kind;
    public int layouts;

    public LayoutListener2(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        layouts++;
        if (kind == 0 && owner instanceof AlphabetUpperLowerFragment) {
            // The pager has its size now, so it gets its letters (the alphabet carousel) and the current letter can be marked.
            AlphabetUpperLowerFragment fragment = (AlphabetUpperLowerFragment) owner;
            if (fragment.viewPager.getAdapter() == null) {
                fragment.viewPager.setAdapter(new MultiModeAdapter((byte) 0, fragment.viewPager.getHeight(), fragment.hostActivity, fragment.capitalSmallList));
            }
            fragment.highlightCurrent();
        }
        if (kind == 11 && owner instanceof MatchWordsFragment) {
            // The match-words slots have their places now, so the cards can be laid over them.
            ((MatchWordsFragment) owner).showBoard();
        }
    }
}
