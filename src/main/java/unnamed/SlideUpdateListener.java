package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public class SlideUpdateListener {
    public SlideUpdateListener(OnboardingFragment6 p0, ViewPager2 p1, byte p2) {
    }
}
