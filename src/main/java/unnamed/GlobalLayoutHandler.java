package unnamed;

import android.view.ViewTreeObserver;

/**
 * A lesson screen's one-shot layout step; kind 1: the vowel/consonant game's pager is laid out, so
 * it shows the current letter's page (a restored game resumes at its letter).
 */
public final class GlobalLayoutHandler implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object owner;
    public final byte kind;

    public GlobalLayoutHandler(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        if (kind == 1) {
            AlphabetVowelConsonantFragment fragment = (AlphabetVowelConsonantFragment) owner;
            if (fragment.viewPager == null) {
                return;
            }
            fragment.viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // The pager has its size now: its letters, one square cell each (the alphabet carousel).
            fragment.viewPager.setAdapter(new MultiModeAdapter((byte) 0, fragment.viewPager.getHeight(), fragment.activity2, fragment.vowelItems));
            if (fragment.viewPager.getAdapter() != null && fragment.index < fragment.viewPager.getAdapter().getItemCount()) {
                fragment.viewPager.scrollToPosition(fragment.index);
            }
        }
    }
}
