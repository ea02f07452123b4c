// Stand-in for Firebase Realtime Database's DatabaseException: a database operation failed.
package unnamed;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
