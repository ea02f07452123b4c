package unnamed;

import com.google.firebase.auth.FirebaseAuth;

/** Hands the signed-in user to the AuthStateManager whenever the auth state changes. */
public final class AuthStateListenerImpl {
    public final AuthStateManager manager;

    public AuthStateListenerImpl(AuthStateManager manager) {
        this.manager = manager;
    }

    public final void onAuthStateChanged(FirebaseAuth auth) {
        manager.onUserChanged(auth.getCurrentUser());
    }
}
