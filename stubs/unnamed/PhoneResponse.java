// Stand-in for the sign-in service's phone verification response (Firebase Auth) under its shrunk name.
package unnamed;

public class PhoneResponse {
    public String idToken;
    public String refreshToken;
}
