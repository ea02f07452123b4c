package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

/**
 * Keeps an onboarding slide pager's dots on the page shown (kind 0: the first onboarding screen,
 * kind 1: the second slide screen).
 */
public final class IndicatorPageCallback extends ViewPager2.OnPageChangeCallback {
    public final PageIndicatorView indicator;
    public final byte kind;

    public IndicatorPageCallback(PageIndicatorView indicator, byte kind) {
        this.indicator = indicator;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        indicator.setSelection(position);
    }
}
