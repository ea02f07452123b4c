package unnamed;

import java.lang.ref.WeakReference;

/**
 * Hears the answer of the password reset request (kind 6; TaskHolder kind 4 hears its errors):
 * the sign-in screen, a weak reference to it so a pending request does not keep it alive, and the
 * e-mail the reset was asked for.
 */
public final class PasswordResetResponseListener {
    public final byte kind;
    public final BaseAuthActivity owner;
    public final WeakReference activityRef;
    public final String email;

    public PasswordResetResponseListener(BaseAuthActivity owner, WeakReference activityRef, String email, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.activityRef = activityRef;
        this.email = email;
    }
}
