package unnamed;

/**
 * The Facebook SDK's error (FacebookException): a failed sign-in step such as a bad PKCE code
 * verifier, or a profile request that failed.
 */
public class ExerciseResult extends RuntimeException {
    public ExerciseResult(String message) {
        super(message);
    }

    public ExerciseResult(Throwable cause) {
        super(cause);
    }
}
