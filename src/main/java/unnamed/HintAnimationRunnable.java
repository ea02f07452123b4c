/*
 * Runs one of two steps of showing a hint on the onboarding screen, chosen by type. Step 0 picks a
 * message by the stored learning goal and passes it to the bee animator. It then sizes the bee
 * text view to that message as an invisible hint, fades the view in, and queues step 1 to run when
 * the fade ends. Any other type hands the hint text to TextColorFader.
 */
package unnamed;

import android.widget.TextView;

import com.norvotix.languages.R;

public final class HintAnimationRunnable implements Runnable {
    public final byte type;
    public final OnboardingType3Fragment6 fragment;

    public HintAnimationRunnable(OnboardingType3Fragment6 fragment, byte type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Starts empty, so a failure while reading the goal or formatting still leaves a
                // message to lay out below.
                String str = "";
                try {
                    switch (AppPreferences.getLearningGoal(this.fragment.getActivity())) {
                        case 2:
                            str = AppUtils.formatText(this.fragment.getActivity(), this.fragment.getString(R.string.n_on_s65));
                            break;
                        case 3:
                            str = AppUtils.formatText(this.fragment.getActivity(), this.fragment.getString(R.string.n_on_s66));
                            break;
                        case 4:
                            str = AppUtils.formatText(this.fragment.getActivity(), this.fragment.getString(R.string.n_on_s67));
                            break;
                        case 5:
                            str = AppUtils.formatText(this.fragment.getActivity(), this.fragment.getString(R.string.n_on_s68));
                            break;
                        // Goals other than 2 to 5 use the default message.
                        default:
                            str = AppUtils.formatText(this.fragment.getActivity(), this.fragment.getString(R.string.n_on_s64));
                            break;
                    }
                } catch (Exception e) {
                }
                BeeAnimator beeAnimator = this.fragment.beeAnimator;
                if (beeAnimator != null) {
                    beeAnimator.showMessage(str.toString(), true);
                }
                if (this.fragment.beeText != null) {
                    // The wrap width is the container width minus four normal paddings and 20 dp.
                    // With a 16 px padding and 20 dp at 40 px, i is 104 px.
                    int i = (this.fragment.getResources().getDimensionPixelSize(R.dimen.padding_normal) * 4) + AppUtils.dpToPx(20.0f);
                    this.fragment.beeText.setText("");
                    TextView tv = this.fragment.beeText;
                    tv.setHint(AppUtils.wrapTextToLines(tv, this.fragment.beeTextContainer.getMeasuredWidth() - i, str));
                    TextView tv2 = this.fragment.beeText;
                    tv2.setLines(AppUtils.getWrapLineCount(tv2, this.fragment.beeTextContainer.getMeasuredWidth() - i, str));
                    // Color 0 is fully transparent, so the hint takes up its wrapped lines without
                    // being seen until step 1 hands it on.
                    this.fragment.beeText.setHintTextColor(0);
                    this.fragment.beeText.animate().alpha(1.0f).setDuration((long) this.fragment.getResources().getInteger(R.integer.onboarding_alpha_animation)).withEndAction(new HintAnimationRunnable(this.fragment, (byte) 1));
                    return;
                }
                return;
            default:
                // Reads the hint that step 0 set, so beeText must not be null when this step runs.
                TextView beeText = this.fragment.beeText;
                new TextColorFader((byte) 6).fadeInText(beeText, beeText.getHint().toString());
                return;
        }
    }
}
