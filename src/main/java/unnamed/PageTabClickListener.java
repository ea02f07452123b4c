/*
 * Click listener that moves the ViewPager2 held by a TabHighlighter to the page chosen by mode,
 * with smooth scrolling. Mode 0 goes to page 0, mode 1 to page 1, and any other mode to page 2.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PageTabClickListener implements View.OnClickListener {
    /**
     * Every mode other than 0 and 1 falls into the default branch, so mode 5 also selects page 2.
     */
    public final byte mode;
    public final TabHighlighter pagerHolder;

    public PageTabClickListener(TabHighlighter tabHighlighter, byte b) {
        this.mode = b;
        this.pagerHolder = tabHighlighter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.mode;
        TabHighlighter tabHighlighter = this.pagerHolder;
        switch (b) {
            case 0:
                // If there is no holder, the click is ignored.
                if (tabHighlighter != null) {
                    ViewPager2 viewPager2 = tabHighlighter.pager;
                    // When the pager is already on the target page, no new scroll request is made.
                    if (viewPager2.getCurrentItem() != 0) {
                        viewPager2.setCurrentItem(0, true);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (tabHighlighter != null) {
                    ViewPager2 viewPager22 = tabHighlighter.pager;
                    if (viewPager22.getCurrentItem() != 1) {
                        viewPager22.setCurrentItem(1, true);
                        return;
                    }
                    return;
                }
                return;
            // Covers mode 2 and any other byte value; for example, a click with mode 7 while the
            // pager is on page 0 scrolls to page 2.
            default:
                if (tabHighlighter != null) {
                    ViewPager2 viewPager23 = tabHighlighter.pager;
                    if (viewPager23.getCurrentItem() != 2) {
                        viewPager23.setCurrentItem(2, true);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
