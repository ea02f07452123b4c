// Stand-in for the sign-in service's account callbacks (Firebase Auth's internal callbacks) under its shrunk name.
package unnamed;

public interface AuthCallbacks {
    void onFailure(String message);

    void onUserLoaded(AuthToken token, UserInfo user);

    void onStatus(Object status);
}
