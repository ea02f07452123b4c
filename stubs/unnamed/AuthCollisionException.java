// Stand-in for Firebase Auth's FirebaseAuthUserCollisionException: the account or credential is in use.
package unnamed;

public class AuthCollisionException extends AuthException {
    public AuthCollisionException(String errorCode, String message) {
        super(errorCode, message);
    }
}
