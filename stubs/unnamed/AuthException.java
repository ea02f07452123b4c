// Stand-in for Firebase Auth's FirebaseAuthException: a sign-in failure with its error code.
package unnamed;

public class AuthException extends RuntimeException {
    public final String errorCode;

    public AuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
