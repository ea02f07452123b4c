package unnamed;

import com.norvotix.widgets.recyclerviewpager.RecyclerViewPager;

/**
 * A lesson pager's page-changed listener; kind 0: the vowel/consonant game's pager has moved on to
 * the next letter after a right answer, so that letter's sound plays.
 */
public final class PagerPageHandler implements RecyclerViewPager.OnPageChangedListener {
    public final Object owner;
    public final byte kind;

    public PagerPageHandler(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onPageChanged(int oldPosition, int newPosition) {
        if (kind == 0 && oldPosition != -1 && oldPosition != newPosition) {
            AlphabetVowelConsonantFragment fragment = (AlphabetVowelConsonantFragment) owner;
            if (fragment.getView() != null) {
                fragment.playCurrentSound();
            }
        }
    }
}
