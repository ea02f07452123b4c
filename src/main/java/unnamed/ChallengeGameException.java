/*
 * An AuthError subtype that carries a message for challenge game failures.
 */
package unnamed;

public final class ChallengeGameException extends AuthError {

    public ChallengeGameException(String message) {
        super(message);
    }
}
