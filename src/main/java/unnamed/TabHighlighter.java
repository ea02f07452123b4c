/*
 * Keeps a three-tab header in step with a ViewPager2. The constructor registers a
 * TabPageChangeListener on the pager, setTabs supplies the views, and setPosition moves the pager
 * and restyles the tabs through applyStyle. Until setTabs runs, every view field is null and
 * applyStyle changes nothing.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.norvotix.widgets.textview.TextViewCustom;

public final class TabHighlighter {
    /**
     * Both colors stay 0 until assigned from outside, so tabs styled before that get a transparent
     * color.
     */
    public int normalColor;
    public int selectedColor;
    public LinearLayout tabContainer;
    public View tabDivider;
    public TextViewCustom tabOne;
    public TextViewCustom tabTwo;
    public TextViewCustom tabThree;
    public int currentPage;
    public byte scrollState;
    public int pageCount;
    public final ViewPager2 pager;

    public TabHighlighter(ViewPager2 viewPager2) {
        // The highlighter starts on the middle page of three.
        this.currentPage = 1;
        this.scrollState = 0;
        this.pageCount = 3;
        this.pager = viewPager2;
        viewPager2.registerOnPageChangeCallback(new TabPageChangeListener(this, viewPager2));
    }

    /**
     * state is the page index: 0 selects tabOne, 1 tabTwo, 2 tabThree. The selected tab gets
     * selectedColor and bold, the others normalColor and the default typeface, and all scales
     * reset to 1. Any other value changes only the container weight.
     */
    public final void applyStyle(int state) {
        if (tabContainer != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabContainer.getLayoutParams();
            // The container's layout weight is set to the page index itself, so page 2 gives
            // weight 2 and page 0 gives weight 0.
            params.weight = state;
            tabContainer.setLayoutParams(params);
        }

        if (state == 0) {
            if (this.tabOne != null) {
                this.tabOne.setScaleX(1.0f);
                this.tabOne.setScaleY(1.0f);
                this.tabOne.setTextColor(this.selectedColor);
                this.tabOne.setTypeface(Typeface.DEFAULT_BOLD);
            }
            if (this.tabTwo != null) {
                this.tabTwo.setScaleX(1.0f);
                this.tabTwo.setScaleY(1.0f);
                this.tabTwo.setTextColor(this.normalColor);
                this.tabTwo.setTypeface(Typeface.DEFAULT);
            }
            // Returning when tabThree is null ends only this branch, since tabThree is styled
            // last.
            if (this.tabThree == null) {
                return;
            }
            this.tabThree.setScaleX(1.0f);
            this.tabThree.setScaleY(1.0f);
            this.tabThree.setTextColor(this.normalColor);
            this.tabThree.setTypeface(Typeface.DEFAULT);
        } else if (state != 1) {
            if (state == 2) {
                if (this.tabOne != null) {
                    this.tabOne.setScaleX(1.0f);
                    this.tabOne.setScaleY(1.0f);
                    this.tabOne.setTextColor(this.normalColor);
                    this.tabOne.setTypeface(Typeface.DEFAULT);
                }
                if (this.tabTwo != null) {
                    this.tabTwo.setScaleX(1.0f);
                    this.tabTwo.setScaleY(1.0f);
                    this.tabTwo.setTextColor(this.normalColor);
                    this.tabTwo.setTypeface(Typeface.DEFAULT);
                }
                if (this.tabThree == null) {
                    return;
                }
                this.tabThree.setScaleX(1.0f);
                this.tabThree.setScaleY(1.0f);
                this.tabThree.setTextColor(this.selectedColor);
                this.tabThree.setTypeface(Typeface.DEFAULT_BOLD);
            }
        } else {
            if (this.tabOne != null) {
                this.tabOne.setScaleX(1.0f);
                this.tabOne.setScaleY(1.0f);
                this.tabOne.setTextColor(this.normalColor);
                this.tabOne.setTypeface(Typeface.DEFAULT);
            }
            if (this.tabTwo != null) {
                this.tabTwo.setScaleX(1.0f);
                this.tabTwo.setScaleY(1.0f);
                this.tabTwo.setTextColor(this.selectedColor);
                this.tabTwo.setTypeface(Typeface.DEFAULT_BOLD);
            }
            if (this.tabThree == null) {
                return;
            }
            this.tabThree.setScaleX(1.0f);
            this.tabThree.setScaleY(1.0f);
            this.tabThree.setTextColor(this.normalColor);
            this.tabThree.setTypeface(Typeface.DEFAULT);
        }
    }

    public final void setTabs(LinearLayout linearLayout, View tabDivider, TextViewCustom tabOne, TextViewCustom tabTwo, TextViewCustom tabThree) {
        this.tabContainer = linearLayout;
        this.tabDivider = tabDivider;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
    }

    public final void setPosition(int page) {
        this.currentPage = page;
        // The pager moves only when it shows a different page, without smooth scrolling:
        // setPosition(2) with the pager on 0 jumps to 2, bolds tabThree and sets weight 2. The
        // style is applied even when the pager already matches.
        if (page != this.pager.getCurrentItem()) {
            this.pager.setCurrentItem(this.currentPage, false);
        }
        this.applyStyle(this.currentPage);
    }
}
