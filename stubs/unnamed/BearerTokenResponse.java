// Stand-in for Firebase Auth's phone sign-in response: the tokens and their lifetime, whether the user is new, and
// the temporary proof (with its phone number) sent instead when the number needs linking.
package unnamed;

public class BearerTokenResponse implements AuthResponse {
    public String idToken;
    public String refreshToken;
    public Long expiresIn;
    public Boolean isNewUser;
    public String temporaryProof;
    public String phoneNumber;
}
