// Stand-in for Firebase Auth's /verifyAssertion response (a sign-in with a provider's credential): the tokens, their
// lifetime and whether the user is new.
package unnamed;

public class AssertionResponse implements AuthResponse {
    public String idToken;
    public String refreshToken;
    public Long expiresIn;
    public Boolean isNewUser;
}
