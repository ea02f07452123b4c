package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/** A screen that shows its pages in a ViewPager2. */
public final class PagerHost {
    public ViewPager2 viewPager;
}
