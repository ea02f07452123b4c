package unnamed;

import android.animation.ValueAnimator;
import androidx.viewpager2.widget.ViewPager2;

public class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public SlideUpdateListener(OnboardingFragment6 p0, ViewPager2 p1, byte p2) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
