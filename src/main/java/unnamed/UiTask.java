/*
 * Runnable that performs one small UI action, chosen by the Action byte and applied to Target,
 * with boolValue as the one parameter each action reads. Action 0 prepares a mobile-data download
 * alert and 1 sets a player's muted flag. Action 2 shows the trial dialog fragment, 3 reveals a
 * text view's hint, and 4 moves an onboarding fragment forward. Any other value, including the 5
 * set by the dialog constructor, closes a Dialog. Target must be of the type that the chosen
 * action casts it to.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.norvotix.languages.R;

public final class UiTask implements Runnable
{
    public final byte Action;
    public final Object Target;
    public final boolean boolValue;

    /**
     * The BaseDialog argument is not stored. Only the dialog and the flag are kept, and Action 5
     * routes run to the default branch, which closes the dialog.
     */
    public UiTask(final BaseDialog dialog, final Dialog target, final boolean boolValue) {
        this.Action = 5;
        this.Target = target;
        this.boolValue = boolValue;
    }

    public UiTask(final byte action, final Object target, final boolean boolValue) {
        this.Action = action;
        this.Target = target;
        this.boolValue = boolValue;
    }

    @Override
    public final void run() {
        switch (this.Action) {
            default: {
                final Dialog target = (Dialog)this.Target;
                if (target.isShowing()) {
                    try {
                        // True cancels the dialog, which also fires its cancel listener, and false
                        // just dismisses it. The isShowing check avoids closing twice, and an
                        // IllegalArgumentException raised while closing is swallowed.
                        if (this.boolValue) {
                            target.cancel();
                        }
                        else {
                            target.dismiss();
                        }
                    }
                    catch (final IllegalArgumentException ex) {}
                }
                return;
            }
            case 4: {
                final OnboardingType3Fragment6 fragment = (OnboardingType3Fragment6)((BottomSheetController)this.Target).target;
                int step;
                if (this.boolValue) {
                    step = 18;
                }
                else {
                    step = 14;
                }
                fragment.callback.navigateForward(step);
                return;
            }
            case 3: {
                final OnBoardingFragment target3 = (OnBoardingFragment)((ViewActionHandler2)this.Target).target;
                // Nothing happens without a hint. With one, true fades the hint in as text through
                // animHelper, and false sets it at once.
                if (target3.beeText.getHint() != null) {
                    if (this.boolValue) {
                        final TextColorFader animHelper = target3.animHelper;
                        final TextView beeText = target3.beeText;
                        animHelper.fadeInText(beeText, beeText.getHint().toString());
                    }
                    else {
                        final TextView beeText2 = target3.beeText;
                        beeText2.setText(beeText2.getHint().toString());
                    }
                }
                return;
            }
            case 2: {
                final BaseActivity baseActivity = (BaseActivity)this.Target;
                final FragmentManager supportFragmentManager = baseActivity.getSupportFragmentManager();
                // The fragment is shown only when the activity is alive, its state is not yet
                // saved (committing after that would throw), and no fragment tagged
                // tools_premium_dialog exists. Because of this, repeated runs never stack a second
                // dialog.
                if (!baseActivity.isFinishing() && !baseActivity.isDestroyed() && !supportFragmentManager.isStateSaved() && supportFragmentManager.findFragmentByTag("tools_premium_dialog") == null) {
                    final TrialDialogFragment trialDialogFragment = new TrialDialogFragment();
                    final Bundle bundle = new Bundle();
                    bundle.putBoolean("today_review", this.boolValue);
                    trialDialogFragment.setArguments(bundle);
                    trialDialogFragment.mCancelable = false;
                    trialDialogFragment.mShowsDialog = true;
                    final FragmentTransaction fragmentTransaction = new FragmentTransaction(supportFragmentManager);
                    fragmentTransaction.reorderingAllowed = true;
                    fragmentTransaction.add(0, trialDialogFragment, "tools_premium_dialog", 1);
                    // The transaction is enqueued only if it is not already marked for the back
                    // stack, and it is then barred from the back stack. Otherwise Logger2.fail
                    // reports the error.
                    if (!fragmentTransaction.addToBackStack) {
                        fragmentTransaction.allowAddToBackStack = false;
                        fragmentTransaction.manager.enqueueAction(fragmentTransaction, false);
                    }
                    else {
                        Logger2.fail("This transaction is already being added to the back stack");
                    }
                }
                return;
            }
            case 1: {
                final PlayerListener listener = (PlayerListener) ((ListenerHolder)this.Target).listener;
                final String buildInfo = BuildInfo.summary;
                final PlaybackController playbackController = listener.playbackController;
                // The field is written and event 23 is sent only on a real change, so setting the
                // same mute state again notifies no listeners.
                if (playbackController.muted != this.boolValue) {
                    playbackController.muted = this.boolValue;
                    playbackController.listeners.sendEvent(23, new FlagEvent((byte)1, this.boolValue));
                }
                return;
            }
            case 0: {
                final BaseAuthActivity baseAuthActivity = (BaseAuthActivity)this.Target;
                // Skipped while the activity is finishing. The builder gets title, message, cancel
                // and confirm strings, plus an AppRestartTask listener that carries boolValue.
                if (!baseAuthActivity.isFinishing()) {
                    final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(baseAuthActivity);
                    alertDialogBuilder.configure(baseAuthActivity.getResources().getString(R.string.level_download_on_mobile_data_title), baseAuthActivity.getResources().getString(R.string.level_download_on_mobile_data_message), baseAuthActivity.getResources().getString(R.string.level_download_on_mobile_data_button_cancel), baseAuthActivity.getResources().getString(R.string.level_download_on_mobile_data_button_ok), true);
                    alertDialogBuilder.setListener(new AppRestartTask(baseAuthActivity, this.boolValue, (byte)3));
                }
                return;
            }
        }
    }
}
