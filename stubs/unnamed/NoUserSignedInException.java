// Stand-in for Firebase's FirebaseNoSignedInUserException: a token was asked for while no user is signed in.
package unnamed;

public class NoUserSignedInException extends Exception {
    public NoUserSignedInException(String message) {
        super(message);
    }
}
