package unnamed;

import android.content.Intent;

/** Hands the Facebook login activity's result to the login manager with the screen's callback. */
public final class LoginResultCallback implements CallbackRegistry.Callback {
    public final FbLoginManager manager;
    public final FacebookLoginCallback callback;

    public LoginResultCallback(FbLoginManager manager, FacebookLoginCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public boolean onActivityResult(int resultCode, Intent data) {
        return manager.onActivityResult(resultCode, data, callback);
    }
}
