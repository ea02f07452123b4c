/*
 * On dialog dismissal, removes the host HandsFreeSettingsFragment from its parent fragment
 * manager, at most once. It then posts a LevelsChangedEvent(2) on the default event dispatcher.
 */
package unnamed;

import android.content.DialogInterface;

public final class FragmentDismissListener implements DialogInterface.OnDismissListener {
    public final DialogController owner;

    public FragmentDismissListener(DialogController dialogController) {
        this.owner = dialogController;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        HandsFreeSettingsFragment handsFreeSettingsFragment = (HandsFreeSettingsFragment) this.owner.host;
        // viewPending works as a once-only guard, so a repeated dismissal, or a fragment that is
        // not added, does nothing.
        if (handsFreeSettingsFragment.viewPending || !handsFreeSettingsFragment.isAdded()) {
            return;
        }
        // The flag is set before the transaction is built, so another dismissal that arrives
        // during removal returns early.
        handsFreeSettingsFragment.viewPending = true;
        FragmentStack parentFragmentManager = handsFreeSettingsFragment.getParentFragmentManager();
        parentFragmentManager.getClass();
        FragmentTransactionRecord transactionRecord = new FragmentTransactionRecord(parentFragmentManager);
        transactionRecord.remove(handsFreeSettingsFragment);
        transactionRecord.commit(true);
        EventDispatcher.getDefault().post(new LevelsChangedEvent(2));
    }
}
