package unnamed;

import android.view.View;

/**
 * The profile's edit button (kind 26): the account's editable detail is its email, so the You
 * tab's profile page opens the change email scene (event 12), as the change email button does.
 */
public final class ProfileEditAction implements OnOptionClickListener {
    public final ProfileFragment fragment;
    public final byte kind;

    public ProfileEditAction(ProfileFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onOptionClick(View view) {
        AppEventBus.getDefault().post(new RefreshEvent(12, null));
        return false;
    }
}
