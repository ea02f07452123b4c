/*
 * Holds a tutorial pager's state: its ViewPager2, its page-list holder, and flags for
 * auto-advancing and for pausing.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

public class TutorialPagerFragment extends BaseFragment3 {
    public boolean autoAdvance;

    public boolean isPaused;

    public ViewPager2 pager;

    public Pages pagerAdapter;

    /** The tutorial pager's pages, in order. */
    public static class Pages {
        public final ArrayList pages = new ArrayList();
    }
}
