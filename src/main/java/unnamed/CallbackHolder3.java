package unnamed;

import com.norvotix.languages.R;

/**
 * Holds the callback that a task tells when it is done (kind 9: a favourites sync tells its target
 * TaskCallback2); kind 15 belongs to the guest menu's request of its owner.
 */
public final class CallbackHolder3 implements IntCallback2 {
    public final byte kind;
    public final Object owner;
    public Object target;

    public CallbackHolder3(byte kind) {
        this.kind = kind;
        this.owner = null;
    }

    public CallbackHolder3(Object owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 15: the guest menu's invite, told the guest passes given so far. While passes are left, the app's
     * store link is shared as the invitation; otherwise the menu says none are left.
     */
    @Override
    public final void accept2(int count) {
        if (kind != 15) {
            return;
        }
        GuestMenuFragment guestMenu = (GuestMenuFragment) ((MultiTypeHolder2) owner).secondary;
        android.content.Context context = guestMenu.getContext();
        if (context == null) {
            return;
        }
        if (count < RemoteConfigReader.getGuestPassLimit(context)) {
            android.content.Intent invite = new android.content.Intent(android.content.Intent.ACTION_SEND);
            invite.setType("text/plain");
            invite.putExtra(android.content.Intent.EXTRA_SUBJECT, guestMenu.getString(R.string.me_gp_sh_su));
            invite.putExtra(android.content.Intent.EXTRA_TEXT, guestMenu.getString(R.string.me_gp_sh_me)
                    + " https://play.google.com/store/apps/details?id=" + context.getPackageName());
            context.startActivity(android.content.Intent.createChooser(invite, guestMenu.getString(R.string.me_gp_sh_ti)));
        } else {
            new InfoDialog().show(context, guestMenu.getString(R.string.me_gp_none_ti), guestMenu.getString(R.string.me_gp_none_me));
        }
    }
}
