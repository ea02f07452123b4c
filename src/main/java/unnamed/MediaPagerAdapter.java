/*
 * Supplies pager pages from a list of type codes. Code 3 gets a phrase-search fragment and any
 * other code a words-search fragment, each created once and cached in a field. When the course has
 * no active subscription and split is false, every position returns the same placeholder fragment.
 * A search fragment is returned only when its resource is ready; otherwise a fresh wait fragment
 * carrying the resource code is returned. commitFragment separately adds a fragment to the
 * activity's fragment manager.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class MediaPagerAdapter extends BaseFragmentPagerAdapter
{
    public SearchWordsFragment photoFragment;
    public SearchPhraseFragment videoFragment;
    public NoSubscriptionFragment placeholderFragment;
    public final BaseActivity activity;
    /**
     * Computed once in the constructor from the current course, so the adapter does not see a
     * subscription change made after construction.
     */
    public final boolean featureEnabled;
    public final ArrayList<Integer> types;
    public final boolean split;
    public final ArrayList<Integer> photoIds;
    public final ArrayList<Integer> videoIds;
    
    public MediaPagerAdapter(final BaseActivity m, final AppFragmentManager j, final ArrayList<Integer> types, final boolean split, final ArrayList<Integer> photoIds, final ArrayList<Integer> videoIds, final Object pagerBehavior) {
        super(j, pagerBehavior);
        this.activity = m;
        this.featureEnabled = SubscriptionManager.getInstance(m).isActiveForCourse(AppUtils.getCurrentCourseCode(m));
        this.types = types;
        this.split = split;
        this.photoIds = photoIds;
        this.videoIds = videoIds;
    }
    
    @Override
    public final BaseFragment3 getItem(final int n) {
        final boolean featureEnabled = this.featureEnabled;
        final boolean split = this.split;
        if (!featureEnabled && !split) {
            NoSubscriptionFragment noSubscriptionFragment = this.placeholderFragment;
            if (noSubscriptionFragment == null) {
                noSubscriptionFragment = new NoSubscriptionFragment();
                this.placeholderFragment = noSubscriptionFragment;
            }
            return noSubscriptionFragment;
        }
        // n must be a valid index into types, whose size is the page count.
        final int intValue = this.types.get(n);
        final BaseActivity activity = this.activity;
        if (intValue != 3) {
            if (this.photoFragment == null) {
                final SearchWordsFragment wordsFragment = new SearchWordsFragment();
                this.photoFragment = wordsFragment;
                // Setup runs only when the fragment is first created, so later changes to split or
                // photoIds do not reach a cached fragment. pendingRequests ends up equal to the id
                // count either way: three ids give 3 and an empty list gives 0.
                wordsFragment.filterActive = split;
                final ArrayList<Integer> photoIds = this.photoIds;
                if (photoIds != null) {
                    wordsFragment.selectedItems = photoIds;
                    if (photoIds.size() > 0) {
                        wordsFragment.pendingRequests = photoIds.size();
                    }
                    else {
                        wordsFragment.pendingRequests = 0;
                    }
                }
            }
            if (AppUtils.isWordsResourceReady(activity)) {
                // Copies the phrase fragment's query into the words fragment, but only when that
                // fragment already exists, so both tabs show the same search text.
                final SearchFilterFragment other = this.videoFragment;
                if (other != null) {
                    this.photoFragment.searchQuery = other.searchQuery;
                }
            }
            if (AppUtils.isWordsResourceReady(activity)) {
                return this.photoFragment;
            }
            // Not cached: each call made while the words resource is missing builds a new wait
            // fragment, with argument 2 marking words. The phrase branch below uses 3.
            final BaseFragment3 appFragment = new ResourceWaitFragment();
            final Bundle bundle = new Bundle();
            bundle.putInt("resource_arg_1", 2);
            appFragment.setArguments(bundle);
            return appFragment;
        }
        if (this.videoFragment == null) {
            final SearchPhraseFragment phraseFragment = new SearchPhraseFragment();
            this.videoFragment = phraseFragment;
            phraseFragment.filterActive = split;
            final ArrayList<Integer> videoIds = this.videoIds;
            if (videoIds != null) {
                phraseFragment.selectedItems = videoIds;
                if (videoIds.size() > 0) {
                    phraseFragment.pendingRequests = videoIds.size();
                }
                else {
                    phraseFragment.pendingRequests = 0;
                }
            }
        }
        if (AppUtils.isPhrasesResourceReady(activity)) {
            final SearchFilterFragment other = this.photoFragment;
            if (other != null) {
                this.videoFragment.searchQuery = other.searchQuery;
            }
        }
        if (AppUtils.isPhrasesResourceReady(activity)) {
            return this.videoFragment;
        }
        final BaseFragment3 appFragment = new ResourceWaitFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("resource_arg_1", 3);
        appFragment.setArguments(bundle);
        return appFragment;
    }
    
    @Override
    public final int getItemCount() {
        return this.types.size();
    }
    
    public final void commitFragment(final BaseFragment3 appFragment) {
        if (appFragment != null) {
            // A null fragment is ignored, and any exception during the transaction is swallowed,
            // so callers get no sign of failure.
            try {
                final AppFragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                final AppFragmentTransaction fragmentTransaction = new AppFragmentTransaction(supportFragmentManager);
                fragmentTransaction.add(appFragment);
                fragmentTransaction.commitInternal(true);
            }
            catch (Exception ex) {}
        }
    }
}
