package unnamed;

import com.google.firebase.auth.FirebaseAuth;

/** Sign-in checks that need no context: a guest is a visitor with no account or an anonymous one. */
public final class CheckAuth {
    public static boolean isGuestUserFast() {
        AuthUser user = FirebaseAuth.getInstance().getCurrentUser();
        return user == null || user.isAnonymous();
    }
}
