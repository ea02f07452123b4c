package unnamed;

import android.view.View;

/**
 * Deferred view steps of the onboarding offer screen. Kind 1 fits the second headline to one line
 * when it fits, else two. Kind 2 runs after the screen pauses with notifications allowed and
 * schedules the daily reminder the onboarding promised. Kinds 3 and 4 show the second text and
 * headline again when the offer list collapses; kinds 5 and 6 hide them while it is expanded.
 */
public final class ViewRunnable implements Runnable {
    public final OnboardingOfferFragment3 fragment;
    public final byte kind;

    public ViewRunnable(OnboardingOfferFragment3 fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        OnboardingOfferFragment3 fragment = this.fragment;
        switch (this.kind) {
            case 1: {
                if (fragment.topTextTwo != null) {
                    int lineCount = OnboardingOfferFragment3.doesTextOverflow(fragment.topTextTwo, fragment.topTextTwo.getText().toString()) ? 2 : 1;
                    fragment.topTextTwo.setLines(lineCount);
                    fragment.topTextTwo.setMaxLines(lineCount);
                }
                return;
            }
            case 2: {
                if (fragment.getActivity() != null) {
                    AppUtils.scheduleReminderNotification(fragment.getActivity());
                }
                return;
            }
            case 3:
                if (fragment.textTwo != null) {
                    fragment.textTwo.setVisibility(View.VISIBLE);
                }
                return;
            case 4:
                if (fragment.topTextTwo != null) {
                    fragment.topTextTwo.setVisibility(View.VISIBLE);
                }
                return;
            case 5:
                if (fragment.textTwo != null) {
                    fragment.textTwo.setVisibility(View.GONE);
                }
                return;
            default:
                if (fragment.topTextTwo != null) {
                    fragment.topTextTwo.setVisibility(View.GONE);
                }
                return;
        }
    }
}
