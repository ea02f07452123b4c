// Stand-in for the realtime database's DatabaseError: a failed operation's code and message.
package unnamed;

public class DatabaseError {
    public final int code;
    public final String message;

    public DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
