package unnamed;

import com.norvotix.activities.MainActivity;

/**
 * The refer screen's friend lookup found the inviter (TaskCompleteCallback kind 7) and the referral link was made
 * for them: the screen's loading animation goes and the main screen shows its pending referral dialogs, as on the
 * lookup's error path.
 */
public final class InviterLinkListener extends ReferralResultListener {
    public final TaskCompleteCallback lookup;
    public final String inviterId;

    public InviterLinkListener(TaskCompleteCallback lookup, String inviterId) {
        this.lookup = lookup;
        this.inviterId = inviterId;
    }

    @Override
    public final void onSuccess() {
        ReferFragment fragment = (ReferFragment) lookup.owner;
        fragment.hideLoading();
        if (fragment.getContext() instanceof MainActivity) {
            ((MainActivity) fragment.getContext()).showDialogsIfNeeded(true);
        }
    }
}
