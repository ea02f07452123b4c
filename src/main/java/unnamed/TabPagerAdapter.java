/*
 * Pager adapter whose layout depends on the constructor used. Variant 0 shows four fixed tabs and
 * hands an int and a string to two of them. Variant 1 maps each page to a tab code from a list and
 * passes an action value to one tab through a Bundle. The shared data and position fields hold
 * different things in each variant.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

public final class TabPagerAdapter extends BaseFragmentPagerAdapter {

    public final byte variant;
    public final Serializable data;
    public final int position;

    /**
     * Variant 0: data holds the string for the third tab, and position holds the int for the first
     * tab.
     */
    public TabPagerAdapter(int mark, HostActivity fragmentActivity, String feedback) {
        super(fragmentActivity);
        this.variant = 0;
        this.position = mark;
        this.data = feedback;
    }

    /**
     * Variant 1: data holds the list of tab codes in page order, and position holds the action
     * value.
     */
    public TabPagerAdapter(FragmentManager fragmentManager, ArrayList pageOrder, androidx.lifecycle.Lifecycle lifecycle, int action) {
        super(fragmentManager, lifecycle);
        this.variant = 1;
        this.data = pageOrder;
        this.position = action;
    }

    @Override
    public final BaseFragment3 createFragment(int position) {
        BaseFragment3 fragment;
        switch (this.variant) {
            case 0:
                // Positions 1, 2 and 3 choose the second, third and fourth tabs. Any other
                // position, including 0, gets the first tab.
                if (position != 1) {
                    if (position != 2) {
                        if (position != 3) {
                            FirstTabFragment firstTab = new FirstTabFragment();
                            fragment = firstTab;
                            firstTab.value = this.position;
                        } else {
                            fragment = new FourthTabFragment();
                        }
                    } else {
                        ThirdTabFragment thirdTab = new ThirdTabFragment();
                        fragment = thirdTab;
                        thirdTab.text = (String) this.data;
                    }
                } else {
                    fragment = new SecondTabFragment();
                }
                return fragment;
            default:
                // Example: the list [2, 0] gives the stats fragment at page 0 and the today
                // fragment at page 1. Codes outside 0 to 2 are passed to Preconditions.fail along
                // with the position.
                int tab = ((Integer) ((ArrayList) this.data).get(position)).intValue();
                if (tab != 0) {
                    if (tab != 1) {
                        if (tab == 2) {
                            fragment = new YouStatsFragment();
                        } else {
                            Preconditions.fail(KeyFormatter2.format(position, "Unknown tab at position "));
                            fragment = null;
                        }
                    } else {
                        YouProfileFragment youProfileFragment = new YouProfileFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("action", this.position);
                        youProfileFragment.setArguments(bundle);
                        fragment = youProfileFragment;
                    }
                } else {
                    fragment = new YouTodayFragment();
                }
                return fragment;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.variant) {
            case 0:
                return 4;
            default:
                // The page count is the list length, so every position requested here indexes a
                // valid entry of the list.
                return ((ArrayList) this.data).size();
        }
    }
}
