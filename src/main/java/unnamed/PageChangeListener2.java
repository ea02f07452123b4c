/*
 * Gives each ViewPager2 page-change callback an empty body, so subclasses override only the events
 * they need.
 */
package unnamed;

public abstract class PageChangeListener2 extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {
    public void onPageScrolled(int i, float f, int i2) {
    }

    public void onPageSelected(int i) {
    }

    public void onPageScrollStateChanged(int i) {
    }
}
