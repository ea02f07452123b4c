// Stand-in for the sign-in service's phone verification request (Firebase Auth) under its shrunk name.
package unnamed;

public class VerifyPhoneRequest {
    public String idToken;
    public String phoneNumber;
}
