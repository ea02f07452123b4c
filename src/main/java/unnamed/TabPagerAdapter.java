package unnamed;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

public final class TabPagerAdapter extends BaseFragmentPagerAdapter {

    public final byte variant;
    public final Serializable data;
    public final int position;

    public TabPagerAdapter(int i, HostActivity fragmentActivity, String str) {
        super(fragmentActivity);
        this.variant = 0;
        this.position = i;
        this.data = str;
    }

    public TabPagerAdapter(FragmentManager fragmentManager, ArrayList arrayList, androidx.lifecycle.Lifecycle lifecycle, int i) {
        super(fragmentManager, lifecycle);
        this.variant = 1;
        this.data = arrayList;
        this.position = i;
    }

    @Override
    public final BaseFragment3 createFragment(int position) {
        BaseFragment3 baseFragment3;
        switch (this.variant) {
            case 0:
                if (position != 1) {
                    if (position != 2) {
                        if (position != 3) {
                            FirstTabFragment firstTab = new FirstTabFragment();
                            baseFragment3 = firstTab;
                            firstTab.value = this.position;
                        } else {
                            baseFragment3 = new FourthTabFragment();
                        }
                    } else {
                        ThirdTabFragment thirdTab = new ThirdTabFragment();
                        baseFragment3 = thirdTab;
                        thirdTab.text = (String) this.data;
                    }
                } else {
                    baseFragment3 = new SecondTabFragment();
                }
                return baseFragment3;
            default:
                int intValue = ((Integer) ((ArrayList) this.data).get(position)).intValue();
                if (intValue != 0) {
                    if (intValue != 1) {
                        if (intValue == 2) {
                            baseFragment3 = new YouStatsFragment();
                        } else {
                            Preconditions.fail(KeyFormatter2.format(position, "Unknown tab at position "));
                            baseFragment3 = null;
                        }
                    } else {
                        YouProfileFragment youProfileFragment = new YouProfileFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("action", this.position);
                        youProfileFragment.setArguments(bundle);
                        baseFragment3 = youProfileFragment;
                    }
                } else {
                    baseFragment3 = new YouTodayFragment();
                }
                return baseFragment3;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.variant) {
            case 0:
                return 4;
            default:
                return ((ArrayList) this.data).size();
        }
    }
}
