/*
 * Supplies a two-page pager with a courses tab at position 0 and a hints page at position 1, both
 * given the same openFrom and action arguments. Each page is kept only through a weak reference
 * and is rebuilt when none exists yet or the old one has been collected.
 */
package unnamed;

import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class ViewPagerFragmentAdapter extends BaseFragmentPagerAdapter {

    public WeakReference<StoreCoursesTab> firstFragment;
    public WeakReference<StoreHintsFragment> secondFragment;

    public final int action;
    public final int openFrom;

    public final WeakReference<FragmentHost> host;

    public ViewPagerFragmentAdapter(FragmentHost fragmentManager, int openFrom, PagerLifecycle lifecycle, int action) {
        super(fragmentManager, lifecycle);
        host = new WeakReference<>(fragmentManager);

        this.openFrom = openFrom;
        this.action = action;
    }

    @Override
    public BaseFragment3 createFragment(int position) {
        // A new Bundle is built on every call but applied only when a fragment is created, so a
        // cached fragment keeps the arguments it was first given.
        Bundle bundle = new Bundle();
        bundle.putInt("openFrom", openFrom);
        bundle.putInt("action", action);

        switch (position) {
            case 1:
                if (secondFragment == null || secondFragment.get() == null) {
                    secondFragment = new WeakReference<>(new StoreHintsFragment());
                    secondFragment.get().setArguments(bundle);
                }
                return secondFragment.get();
            case 0:
            // Any position other than 1, including out-of-range ones, returns the courses tab.
            default:{
                if (firstFragment == null || firstFragment.get() == null) {
                    firstFragment = new WeakReference<>(new StoreCoursesTab());
                    firstFragment.get().setArguments(bundle);
                }
                return firstFragment.get();
            }
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
