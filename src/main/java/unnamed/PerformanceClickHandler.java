/*
 * Handles the buttons of a sign-in screen, one instance per button, told apart by the action byte.
 * A plain click builds a fragment transaction on the activity's fragment manager and hands it a
 * new PerformanceSignInFragment, the FirstFrameContainer id and a fixed tag. On an option click,
 * actions 1, 3 and 4 and any other value start a sign-in flow on the hosting BaseAuthActivity, and
 * action 2 hands a DialogFragmentBase to a similar transaction. Every option click returns false.
 */
package unnamed;

import android.view.View;

import com.norvotix.languages.R;

public final class PerformanceClickHandler implements ClickHandler, OnOptionClickListener {
    public final SignInFragment fragment;
    public final byte action;

    public PerformanceClickHandler(SignInFragment fragment, byte action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FragmentManager supportFragmentManager;
        // A detached or finishing activity gives no fragment manager to use, so the click is
        // dropped.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
            return;
        supportFragmentManager = fragment.getActivity().getSupportFragmentManager();
        BackStackRecord fragmentTransaction = new BackStackRecord(supportFragmentManager);
        fragmentTransaction.k(AppUtils.getEnterAnimation(fragment.getContext()), AppUtils.getExitAnimation(fragment.getContext()), 0, 0);
        fragmentTransaction.f(R.id.FirstFrameContainer, new PerformanceSignInFragment(), "performance_sign_in_fragment_tag", 1);
        fragmentTransaction.e(true);
    }

    @Override
    public final boolean onOptionClick(View view) {
        switch (action) {
            case 1 -> {
                if (fragment.getActivity() != null) {
                    ((BaseAuthActivity) fragment.getActivity()).signInWithCredentialManager(4, true);
                }
                return false;
            } case 2 -> {
                FragmentManager supportFragmentManager;
                if (fragment.getActivity() == null || fragment.getActivity().isFinishing()){
                    return false;
                }
                supportFragmentManager = fragment.getActivity().getSupportFragmentManager();
                BackStackRecord fragmentTransaction = new BackStackRecord(supportFragmentManager);
                fragmentTransaction.k(AppUtils.getEnterAnimation(fragment.getContext()), AppUtils.getExitAnimation(fragment.getContext()), 0, 0);
                // Uses the same transaction steps as onClick, but with a different fragment and
                // tag.
                fragmentTransaction.f(R.id.FirstFrameContainer, new DialogFragmentBase(), "performance_register_fragment_tag", 1);
                fragmentTransaction.e(true);
                return false;
            }
            case 3 -> {
                if (fragment.getActivity() != null) {
                    ((BaseAuthActivity) fragment.getActivity()).startFacebookLogin(66);
                }
                return false;
            } case 4 -> {
                if (fragment.getActivity() != null) {
                    ((BaseAuthActivity) fragment.getActivity()).startMicrosoftLogin();
                }
                return false;
            }
            default -> {
                if (fragment.getActivity() != null) {
                    ((BaseAuthActivity) fragment.getActivity()).startYahooLogin();
                }
                return false;
            }
        }
    }
}
