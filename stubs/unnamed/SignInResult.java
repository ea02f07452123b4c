// Stand-in for Firebase Auth's sign-in result (AuthResult): the signed-in user and the provider's extra data.
package unnamed;

public final class SignInResult {
    public final AuthUser user;
    public final AdditionalUserData additionalInfo;

    public SignInResult(AuthUser user, AdditionalUserData additionalInfo) {
        this.user = user;
        this.additionalInfo = additionalInfo;
    }
}
