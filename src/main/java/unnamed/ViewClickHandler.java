/*
 * Dispatches clicks for OnboardingSignInFragment2 by a kind byte fixed at construction. Kinds 0, 2
 * and 3 call signInWithCredentialManager(1, false), startFacebookLogin(33) and startMicrosoftLogin
 * on the host BaseAuthActivity, and any other value calls startYahooLogin; kind 1 asks the
 * fragment's callback to navigateBack(30).
 */
package unnamed;

import android.view.View;

public final class ViewClickHandler implements Dismissable, OnOptionClickListener
{
    public final byte kind;
    public final OnboardingSignInFragment2 owner;

    public ViewClickHandler(OnboardingSignInFragment2 owner, byte kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Returns false in every case; with no attached activity, or no callback for kind 1, the click
     * does nothing.
     */
    public final boolean onClick(View clickedView)
    {
        switch (kind)
        {
            case 0:
                // The cast requires the host activity to be a BaseAuthActivity.
                if (owner.getActivity() != null)
                    ((BaseAuthActivity) owner.getActivity()).signInWithCredentialManager(1, false);
                break;
            case 1:
                if (owner.callback != null)
                    owner.callback.navigateBack(30);
                break;
            case 2:
                if (owner.getActivity() != null)
                    ((BaseAuthActivity) owner.getActivity()).startFacebookLogin(33);
                break;
            case 3:
                if (owner.getActivity() != null)
                    ((BaseAuthActivity) owner.getActivity()).startMicrosoftLogin();
                break;
            default:
                if (owner.getActivity() != null)
                    ((BaseAuthActivity) owner.getActivity()).startYahooLogin();
                break;
        }

        return false;
    }

    /** As a press's release handler it does what its click does. */
    @Override
    public final boolean onOptionClick(View view)
    {
        return onClick(view);
    }
}
