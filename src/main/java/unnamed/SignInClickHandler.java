/*
 * Kind 1 only tells the onboarding callback to go to step 30 and needs no activity. The other
 * kinds cast the host activity to BaseAuthActivity and start that provider's login, with any kind
 * other than 0, 2 or 3 falling to the Yahoo login. Every path returns false.
 */
package unnamed;

import android.view.View;

/**
 * The sign-in screen's buttons, as the other sign-in screen's ViewClickHandler: 0 Google, 1 email
 * (the email sign-in step, 30), 2 Facebook, 3 Microsoft, 4 Yahoo. Nothing happens once detached.
 */
public final class SignInClickHandler implements OnOptionClickListener {
    public final byte kind;
    public final OnboardingSignInFragment owner;

    public SignInClickHandler(OnboardingSignInFragment owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onOptionClick(View view) {
        // Kind 1 is checked before the activity test, so it runs even while the fragment has no
        // activity, as long as callback is set.
        if (kind == 1) {
            if (owner.callback != null) {
                owner.callback.navigateBack(30);
            }
            return false;
        }
        if (owner.getActivity() == null) {
            return false;
        }
        BaseAuthActivity activity = (BaseAuthActivity) owner.getActivity();
        switch (kind) {
            case 0:
                activity.signInWithCredentialManager(1, false);
                break;
            case 2:
                activity.startFacebookLogin(33);
                break;
            case 3:
                activity.startMicrosoftLogin();
                break;
            default:
                activity.startYahooLogin();
        }
        return false;
    }
}
