package unnamed;

import android.os.Bundle;

/**
 * The pages of an app's statistics graph: by day, by week and by month. Each page is a
 * GraphStatsFragment whose "field" is the Calendar field the stats task groups by (5 day, 4 week,
 * 2 month).
 */
public final class GraphPagerAdapter extends BaseFragmentPagerAdapter {
    static final int[] FIELDS = {5, 4, 2};

    public final int appId;

    public GraphPagerAdapter(FragmentManager fragmentManager, int appId, Object lifecycle) {
        super(fragmentManager, lifecycle);
        this.appId = appId;
    }

    @Override
    public int getItemCount() {
        return FIELDS.length;
    }

    @Override
    public HostFragment createFragment(int position) {
        GraphStatsFragment fragment = new GraphStatsFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("AppID", appId);
        arguments.putInt("field", FIELDS[position]);
        fragment.setArguments(arguments);
        return fragment;
    }
}
