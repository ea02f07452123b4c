package unnamed;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

/** The one auth state listener of the process and the user it last reported. */
public final class AuthStateManager {
    static AuthStateManager instance;

    public Context context;
    public Object listener;
    public boolean registered;
    public final Object auth = FirebaseAuth.getInstance();
    public AuthUser user;

    public static synchronized AuthStateManager getInstance() {
        if (instance == null) {
            instance = new AuthStateManager();
        }
        return instance;
    }

    public final synchronized void onUserChanged(AuthUser user) {
        this.user = user;
    }
}
