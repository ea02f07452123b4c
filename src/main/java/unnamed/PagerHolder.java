package unnamed;

import androidx.viewpager2.widget.ViewPager2;

// Holds the You tab's page pager.
public class PagerHolder {
    public ViewPager2 pager;

    public PagerHolder(ViewPager2 pager) {
        this.pager = pager;
    }
}
