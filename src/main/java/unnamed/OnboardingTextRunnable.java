/*
 * Animates onboarding text into the fragment's beeView in two stages: mode 0 clears and wraps the
 * text and fades the view in, then schedules mode 1, which any nonzero mode reaches, to fade the
 * text itself in with TextColorFader.
 */
package unnamed;

import android.graphics.Color;

import com.norvotix.languages.R;

public final class OnboardingTextRunnable implements Runnable {
    public final byte mode;
    public final OnboardingType3Fragment fragment;
    public final String text;

    public OnboardingTextRunnable(OnboardingType3Fragment fragment, String s, byte mode) {
        this.mode=mode;
        this.fragment=fragment;
        this.text=s;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                fragment.beeView.setAlpha(0f);
                fragment.beeView.setText("");


                // Width available for wrapping is the bottom layout's measured width less 50 dp.
                int maxWidth = fragment.languageBottomLayout.getMeasuredWidth() - AppUtils.dpToPx(50F);

                String wrappedText = AppUtils.wrapTextToLines(
                        fragment.beeView,
                        maxWidth,
                        text
                );

                if(fragment.textListener!=null)
                    fragment.textListener.updateText(wrappedText.toString(), false);
                // The empty view shows its hint, here in a transparent colour, so the wrapped text
                // takes up its space while staying invisible.
                fragment.beeView.setHint(wrappedText);
                fragment.beeView.setHintTextColor(Color.TRANSPARENT);

                // Without an activity no fade runs and mode 1 is never scheduled, leaving the view
                // transparent.
                if (fragment.getActivity() != null) {
                    int delay = fragment.getActivity().getResources().getInteger(R.integer.onboarding_alpha_delay);
                    int duration = fragment.getActivity().getResources().getInteger(R.integer.onboarding_alpha_animation);
                    fragment.beeView.animate().alpha(1f).setStartDelay(delay).setDuration(duration)
                            .withEndAction(new OnboardingTextRunnable(fragment, wrappedText, (byte)1));
                }
                break;
            default:
                TextColorFader color = new TextColorFader((byte) 6);
                color.fadeInText(fragment.beeView, text);
                break;
        }
    }
}
