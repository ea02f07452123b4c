/*
 * Turns an option click into one sign-in route chosen by the action byte. Values 0, 2 and 3 call
 * the credential manager, Facebook and Microsoft sign-in on the hosting BaseAuthActivity, and any
 * other value calls Yahoo sign-in. Value 1 adds a SignInFragment2 instead. Each branch does
 * nothing when the host has no activity, and every branch returns false.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.norvotix.languages.R;

public final class ActionClickListener2 implements OnOptionClickListener {
    public final byte action;
    public final BaseFragment3 host;

    public ActionClickListener2(BaseFragment3 fragment, byte action) {
        this.action = action;
        this.host = fragment;
    }

    @Override
    public final boolean onOptionClick(View v) {
        // The switch has no guard on range, so any byte other than 0 to 3, including negative
        // values, falls to the Yahoo branch.
        switch (this.action) {
    case 2:
        if (this.host.getActivity() != null) {
            ((BaseAuthActivity) this.host.getActivity()).startFacebookLogin(33);
        }
        return false;
    case 0:
        if (this.host.getActivity() != null) {
            ((BaseAuthActivity) this.host.getActivity()).signInWithCredentialManager(4, false);
        }
        return false;
    case 1:
        // The isFinishing check keeps a fragment from being added to an activity that is already
        // closing.
        if (this.host.getActivity() != null && !this.host.getActivity().isFinishing()) {
            FragmentManager fm = this.host.getActivity().getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fm);
            transaction.setCustomAnimations(AppUtils.getBackAnimation(this.host.getContext()), AppUtils.getCloseAnimation(this.host.getContext()), 0, 0);
            String signInArgument = null;
            SignInFragment2 fragment = new SignInFragment2();
            Bundle arguments = new Bundle();
            arguments.putString("sign_in_argument_one", signInArgument);
            fragment.setArguments(arguments);
            transaction.doAddOp(R.id.FirstFrameContainer, fragment, "performance_sign_in_fragment_tag", 1);
            // Committing with true allows state loss, so the add goes through even after the
            // activity has saved its state.
            transaction.commitInternal(true);
        }
        return false;
    case 3:
        if (this.host.getActivity() != null) {
            ((BaseAuthActivity) this.host.getActivity()).startMicrosoftLogin();
        }
        return false;
    default:
        if (this.host.getActivity() != null) {
            ((BaseAuthActivity) this.host.getActivity()).startYahooLogin();
        }
        return false;
}
    }
}
