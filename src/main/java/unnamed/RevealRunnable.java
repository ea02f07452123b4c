package unnamed;

import android.view.View;

import com.norvotix.languages.R;

/**
 * Kind 1: reveals an onboarding screen hidden by revealAfterDelay. The view comes in from the side
 * opposite to where slideOut sends screens (special courses from the left, others from the right),
 * and the screen may animate again once it is in place.
 */
public final class RevealRunnable implements Runnable {
    public final byte kind;
    public final OnboardingFragment2 fragment;
    public final View container;
    public final boolean special;

    public RevealRunnable(byte kind, OnboardingFragment2 fragment, View container, boolean special) {
        this.kind = kind;
        this.fragment = fragment;
        this.container = container;
        this.special = special;
    }

    @Override
    public void run() {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            fragment.animating = false;
            return;
        }
        float offset = container.getWidth() * 1.05f;
        container.setTranslationX(special ? -offset : offset);
        container.setVisibility(View.VISIBLE);
        container.animate().translationX(0)
                .setDuration(fragment.getActivity().getResources().getInteger(R.integer.onboarding_translation_animation))
                .withEndAction(() -> fragment.animating = false)
                .start();
    }
}
