// Stand-in for the push messaging's registration store (FirebaseMessaging Store) under its shrunk name: the token
// kept for this app. Push messages never arrive in this build, so it starts empty.
package unnamed;

public class RegistrationStore {
    public String token;
}
