// Stand-in for the sign-in library's exception for a failure that the flow expects (the user backed out).
package unnamed;

public class ExpectedFailureException extends Exception {
    public ExpectedFailureException(String message) {
        super(message);
    }
}
