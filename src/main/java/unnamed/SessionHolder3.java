package unnamed;

import android.app.Activity;
import android.view.View;

import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.activities.baseGames.wpActivity;

/**
 * A screen's handler; kind selects what it does and owner is the screen. Kind 6: the rules report's
 * play button plays the reported word's sound; 11: the onboarding end-of-game "continue" moves on
 * to the next queued screen (or leaves the games when none is left).
 */
public final class SessionHolder3 implements ClickHandler, TransitionListener2, OnOptionClickListener, PurchaseListener {
    public final Object owner;
    public final byte kind;
    // As the camera's stream sharing control (VirtualCameraAdapter's timeProvider): the sharing use case.
    public Object state;

    public SessionHolder3(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Kinds 15 (native language), 17 (daily goal reply) and 19 (course amount) are the onboarding sheet's listener:
     * its Continue button moves on to the next screen (the screens' layouts in order: native language, how much
     * (4), why learn (6); daily goal reply, notifications (10)). hideContent is the back arrow's step back.
     */
    @Override
    public void onFooterButtonClicked() {
        if (kind == 15 || kind == 17 || kind == 19) {
            ViewActionHandler2 callback = ((OnboardingFragment2) owner).callback;
            if (callback != null) {
                callback.navigateBack(kind == 15 ? 4 : kind == 19 ? 6 : 10);
            }
        }
    }

    /** Kind 13: the onboarding sign-in page's (screen 21) back button goes back to screen 20. */
    @Override
    public boolean onOptionClick(View view) {
        if (kind == 13) {
            ViewActionHandler2 callback = ((OnboardingSignInFragment) owner).callback;
            if (callback != null) {
                callback.navigateBack(20);
            }
        }
        return false;
    }

    /**
     * Kind 16: the onboarding paywall's plan is bought; the onboarding goes on past the offers to 26, as the paywall
     * does when it ends (its close button instead opens the discount wheel, 37).
     */
    @Override
    public void onPurchase(PurchaseData purchase) {
        if (kind == 16) {
            ViewActionHandler2 callback = ((OnboardingFragment5) owner).callback;
            if (callback != null) {
                callback.navigateBack(26);
            }
        }
    }

    /** Kind 16: the purchase failed or was cancelled; the paywall stays, no longer marked as left. */
    @Override
    public void onPurchaseFailed(StateEvent event) {
        if (kind == 16) {
            ((OnboardingFragment5) owner).dismissed = false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 6: {
                ReportRulesFragment fragment = (ReportRulesFragment) owner;
                Activity activity = fragment.getActivity();
                if (activity instanceof AbstractActivity && fragment.rules != null) {
                    ((AbstractActivity) activity).playWordSound(fragment.rules.wordId, 0L);
                }
                return;
            }
            case 11: {
                Activity activity = ((HostFragment) owner).getActivity();
                if (activity instanceof wpActivity) {
                    ((wpActivity) activity).showNextScreen();
                }
                return;
            }
        }
    }
}
