/*
 * A Runnable whose id picks an action on a SearchFilterFragment2. Ids 0 and 1 both call showPanel.
 * Any other id registers, through FragmentHelper, a new task with id 0 that will show the panel
 * when it runs.
 */
package unnamed;

public final class DelayedFragmentTask implements Runnable {
    public final byte id;
    public final SearchFilterFragment2 fragment;

    public DelayedFragmentTask(SearchFilterFragment2 weeklyDigestDialog, byte b) {
        this.id = b;
        this.fragment = weeklyDigestDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.id;
        SearchFilterFragment2 weeklyDigestDialog = this.fragment;
        switch (b) {
            case 0:
                weeklyDigestDialog.showPanel();
                return;
            case 1:
                weeklyDigestDialog.showPanel();
                return;
            default:
                // No back action is set when the activity is gone or finishing, or the fragment has no
                // view.
                if (!(weeklyDigestDialog.getActivity() == null || weeklyDigestDialog.getActivity().isFinishing() || weeklyDigestDialog.getView() == null)) {
                    // The registered task carries id 0, so when it runs it shows the panel rather
                    // than registering again.
                    FragmentHelper.registerCallback(weeklyDigestDialog, new DelayedFragmentTask(weeklyDigestDialog, (byte) 0));
                    return;
                }
                return;
        }
    }
}
