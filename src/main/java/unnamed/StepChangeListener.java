/*
 * Tracks the pager's last reported scroll state and, when the first page is selected, copies the
 * search query from one of the owner's two pager fragments into the other. Each scroll state
 * change also asks the owner to refresh its filter button.
 */
package unnamed;

public final class StepChangeListener extends PageChangeListener2 {

    public int currentStep;
    public final SearchMainFragment owner;

    public StepChangeListener(SearchMainFragment owner) {
        this.owner = owner;
        // -1 means no state has been reported yet; onPageSelected then computes step 0 and does
        // nothing.
        this.currentStep = -1;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        this.currentStep = state;
        this.owner.updateFilterButton();
    }

    @Override
    public void onPageSelected(int position) {
        if (position != 0) {
            return;
        }
        MediaPagerAdapter pagerAdapter = this.owner.pagerAdapter;
        // The stored state plus one picks the direction. A stored 1 gives step 2, which copies the
        // video fragment's query into the photo fragment; a stored 2 gives step 3, which copies
        // the other way. Any other value changes neither fragment.
        int step = this.currentStep + 1;
        if (step == 2) {
            SearchWordsFragment wordsFragment = pagerAdapter.photoFragment;
            if (wordsFragment != null && pagerAdapter.videoFragment != null) {
                // A null query is sent as an empty string.
                String str = "";
                SearchFilterFragment filterFragment = pagerAdapter.videoFragment;
                if (filterFragment.searchQuery != null) {
                    str = filterFragment.searchQuery;
                }
                wordsFragment.onSearchTextChanged(str);
            }
        } else if (step == 3) {
            SearchPhraseFragment phraseFragment = pagerAdapter.videoFragment;
            if (phraseFragment != null && pagerAdapter.photoFragment != null) {
                String str2 = "";
                SearchFilterFragment filterFragment2 = pagerAdapter.photoFragment;
                if (filterFragment2.searchQuery != null) {
                    str2 = filterFragment2.searchQuery;
                }
                phraseFragment.onSearchTextChanged(str2);
            }
        }
    }
}
