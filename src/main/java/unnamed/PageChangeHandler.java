/*
 * Reacts to page events of one ViewPager2 in one of two roles, chosen by mode.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeHandler extends PageChangeListener2 {
    public final byte mode;
    public final ViewPager2 pager;

    public PageChangeHandler(ViewPager2 viewPager2, byte mode) {
        this.mode = mode;
        this.pager = viewPager2;
    }

    @Override
    public final void onPageScrollStateChanged(int value) {
        switch (this.mode) {
            case 0:
                ViewPager2 viewPager2 = this.pager;
                // Role 0 assigns the new scroll state to d and calls w on G0 only when the value
                // actually changes.
                if (viewPager2.d != value) {
                    viewPager2.d = value;
                    viewPager2.G0.w();
                }
                break;
            default:
                ViewPager2 viewPager22 = this.pager;
                viewPager22.clearFocus();
                if (viewPager22.hasFocus()) {
                    viewPager22.I.requestFocus(2);
                }
                break;
        }
    }

    @Override
    public final void onPageSelected(int value) {
        switch (this.mode) {
            case 0:
                // Only page 0 calls j. Every other page, and role 1, does nothing.
                if (value == 0) {
                    this.pager.j();
                    break;
                }
                break;
            default:
                break;
        }
    }
}
