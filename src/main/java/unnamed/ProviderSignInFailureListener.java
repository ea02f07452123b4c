package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/** A Microsoft (kinds 0, 1) or Yahoo (kinds 2, 3) sign-in that failed: its message is shown. */
public final class ProviderSignInFailureListener implements OnFailureListener {
    public final byte kind;
    public final BaseAuthActivity activity;

    public ProviderSignInFailureListener(BaseAuthActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.handleSignInErrorMessage(e.getMessage());
    }
}
