package unnamed;

import com.norvotix.widgets.recyclerviewpager.RecyclerViewPager;

/**
 * The letter-case game's pager listener (AlphabetUpperLowerFragment): the game moves its pager itself after each
 * answer and plays the next letter from its carousel scroll listener, so a settled page needs nothing more here.
 */
public final class PagerFlingHandler implements RecyclerViewPager.OnPageChangedListener {
    @Override
    public void onPageChanged(int oldPosition, int newPosition) {
    }
}
