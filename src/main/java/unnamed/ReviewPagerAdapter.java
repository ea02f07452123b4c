package unnamed;

import java.util.ArrayList;

/**
 * Pages of the review screen, one per tab type in order: 0 the review tab, 1 hands-free (or the
 * favourites in dark mode, where hands-free is not offered), 2 the favourites.
 */
public final class ReviewPagerAdapter extends BaseFragmentPagerAdapter {
    public final ArrayList pages = new ArrayList();
    public final int action;

    public ReviewPagerAdapter(FragmentManager manager, ArrayList tabTypes, int action, boolean darkMode, Object lifecycle) {
        super((SupportFragmentManager) manager, lifecycle);
        this.action = action;
        for (Object type : tabTypes) {
            int t = (Integer) type;
            if (t == 0) pages.add(new ReviewTabFragment());
            else if (t == 1 && !darkMode) pages.add(new HandsFreeMainFragment());
            else pages.add(new FavoriteSubGroupsFragment());
        }
    }

    @Override
    public HostFragment getItem(int position) {
        return (HostFragment) pages.get(position);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
