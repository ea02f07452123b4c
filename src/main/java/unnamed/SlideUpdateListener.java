package unnamed;

import android.animation.ValueAnimator;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Drags an onboarding pager by the distance its animator moved since the last frame. The last
 * value is kept on the fragment: lastOffset of OnboardingFragment6 (kind 2) or lastpos of
 * OnboardingSlideTwoFragment (kind 3).
 */
public class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object fragment;
    public final ViewPager2 pager;
    public final byte kind;

    public SlideUpdateListener(Object fragment, ViewPager2 pager, byte kind) {
        this.fragment = fragment;
        this.pager = pager;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        if (kind == 2) {
            OnboardingFragment6 onboarding = (OnboardingFragment6) fragment;
            float delta = value - onboarding.lastOffset;
            onboarding.lastOffset = value;
            if (pager.isFakeDragging()) pager.fakeDragBy(-delta);
        } else {
            OnboardingSlideTwoFragment slides = (OnboardingSlideTwoFragment) fragment;
            float delta = value - slides.lastpos;
            slides.lastpos = value;
            if (pager.isFakeDragging()) pager.fakeDragBy(-delta);
        }
    }
}
