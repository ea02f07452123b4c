package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public class TutorialPagerFragment {
    public boolean autoAdvance;

    public boolean isPaused;

    public ViewPager2 pager;

    public Object pagerAdapter;
}
