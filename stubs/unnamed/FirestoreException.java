// Stand-in for Firestore's exception: a message and its error code.
package unnamed;

public class FirestoreException extends Exception {
    public final ErrorCode code;

    public FirestoreException(String message, ErrorCode code) {
        super(message);
        this.code = code;
    }
}
