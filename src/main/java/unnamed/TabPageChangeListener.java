/*
 * Keeps a three-tab header in step with a ViewPager2 by sharing state with TabHighlighter. Scroll
 * callbacks move the indicator weight and blend colors between neighbouring tabs, and the idle
 * transition records the current page and restyles it. Selection bolds the chosen tab's text.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

public final class TabPageChangeListener extends PageChangeListener2 {

    public final TabHighlighter tabs;
    public final ViewPager2 pager;

    public TabPageChangeListener(TabHighlighter tabs, ViewPager2 pager) {
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    public void onPageScrollStateChanged(int switcherState) {
        // Acts only when scrolling returns to idle (0) from another state; scrollState is then
        // stored for the next call.
        if (tabs.scrollState != 0 && switcherState == 0) {
            tabs.currentPage = pager.getCurrentItem();
            tabs.applyStyle(tabs.currentPage);
        }

        tabs.scrollState = (byte) switcherState;
    }

    @Override
    public void onPageScrolled(int pos, float posOffset, int posOffsetPx) {
        View tabContainer = tabs.tabContainer;
        if (tabContainer != null && posOffset > 0) {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) tabContainer.getLayoutParams();
            // The weight follows the scroll position; for example, 30% of the way from page 1 to
            // page 2 gives 1.3.
            param.weight = pos + posOffset;
            tabs.tabContainer.setLayoutParams(param);
        }

        if(posOffset > 0) {
            float scaleA = 1;
            if (posOffset < 1) {
                // Because the factor is 0, a is 0 for any offset, so every scale computed from it
                // is 1 and only the colors change.
                float a = 0.0f * posOffset;
                int color1 = tabs.normalColor;
                // next is capped at the last page; on that page pos equals next, so the tab is
                // just restyled.
                int next = Math.min(pos + 1, tabs.pageCount - 1);

                if(pos == next) {
                    tabs.applyStyle(pos);
                    return;
                }
                float scaleB;
                float scaleC;
                int color2;
                int color3;
                // From page 0, tabOne gets blendColors(selected, offset, normal) and tabTwo the
                // reversed blend. From page 1, tabTwo and tabThree take those roles. From page 2
                // or later, all three tabs use normalColor.
                if (pos != 0) {
                    if (pos == 1) {
                        scaleB = 1 - a;
                        color2 = ColorUtils.blendColors(tabs.selectedColor, posOffset, tabs.normalColor);
                        scaleC = a + 1;
                        if (next == 2) {
                            color3 = ColorUtils.blendColors(tabs.normalColor, posOffset, tabs.selectedColor);
                        } else {
                            int blended = ColorUtils.blendColors(tabs.normalColor, posOffset, tabs.selectedColor);
                            color3 = color1;
                            color1 = blended;
                            scaleA = scaleC;
                            scaleC = 1;
                        }
                    } else {
                        scaleB = 1;
                        scaleC = 1;
                        color3 = color1;
                        color2 = color3;
                    }
                } else {
                    scaleA = 1 - a;
                    int blended = ColorUtils.blendColors(tabs.selectedColor, posOffset, tabs.normalColor);
                    if (next == 1) {
                        color2 = ColorUtils.blendColors(tabs.normalColor, posOffset, tabs.selectedColor);
                        scaleB = a + 1;
                        scaleC = 1;
                        color3 = color1;
                        color1 = blended;
                    } else {
                        scaleC = 1;
                        color3 = color1;
                        scaleB = 1;
                        color1 = blended;
                        color2 = color3;
                    }
                }

                if(tabs.tabOne != null) {
                    tabs.tabOne.setTextColor(color1);
                    tabs.tabOne.setScaleX(scaleA);
                    tabs.tabOne.setScaleY(scaleA);
                }
                if(tabs.tabTwo != null) {
                    tabs.tabTwo.setTextColor(color2);
                    tabs.tabTwo.setScaleX(scaleB);
                    tabs.tabTwo.setScaleY(scaleB);
                }
                if(tabs.tabThree != null) {
                    tabs.tabThree.setTextColor(color3);
                    tabs.tabThree.setScaleX(scaleC);
                    tabs.tabThree.setScaleY(scaleC);
                }
            }
        }
    }

    @Override
    public void onPageSelected(int i) {
        TextView tabOne = tabs.tabOne;
        if(tabOne != null) {
            tabOne.setTypeface(i == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        TextView tabTwo = tabs.tabTwo;
        if(tabTwo != null) {
            tabTwo.setTypeface(i == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        TextView tabThree = tabs.tabThree;
        if(tabThree != null) {
            // The third tab is bolded only when there are more than two pages.
            tabThree.setTypeface(i == 2 && tabs.pageCount > 2 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
