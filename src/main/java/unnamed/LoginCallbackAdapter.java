package unnamed;

import android.content.Intent;

/** The login manager's own result callback, kept for the request code when no screen registered one. */
public final class LoginCallbackAdapter implements CallbackRegistry.Callback {
    public final FbLoginManager manager;

    public LoginCallbackAdapter(FbLoginManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean onActivityResult(int resultCode, Intent data) {
        return manager.onActivityResult(resultCode, data, null);
    }
}
