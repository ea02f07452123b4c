// Stand-in for the sign-in library's exception for a step that was skipped and so reports no error.
package unnamed;

public class SkippedFailureException extends Exception {
    public SkippedFailureException(String message) {
        super(message);
    }
}
