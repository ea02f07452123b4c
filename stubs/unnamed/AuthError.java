// Stand-in for the renamed library's unchecked error with a message (the base of the challenge game's exception).
package unnamed;

public class AuthError extends RuntimeException {
    public AuthError(String message) {
        super(message);
    }
}
