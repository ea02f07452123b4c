package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public class TutorialPagerFragment extends BaseFragment3 {
    public boolean autoAdvance;

    public boolean isPaused;

    public ViewPager2 pager;

    public Object pagerAdapter;
}
